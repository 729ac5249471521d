package com.meldenia.prescriptions.ui.fragments.settings.deleteAccount;

import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;

/**
 * Base of DeleteAccountConfirmationFragment: injects it once, on the first attach, through the fragment component as a
 * DeleteAccountConfirmationFragmentInjector.
 */
public abstract class DeleteAccountConfirmationFragmentBase extends BaseSettingsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((DeleteAccountConfirmationFragmentInjector) getComponent()).injectDeleteAccountConfirmationFragment((DeleteAccountConfirmationFragment) this);
    }
  }
}
