package com.meldenia.prescriptions.ui.fragments.settings.deleteAccount;

import com.meldenia.prescriptions.ui.fragments.settings.BaseSettingsFragment;

/**
 * Base of DeleteAccountFragment: injects it once, on the first attach, through the fragment component as a
 * DeleteAccountFragmentInjector.
 */
public abstract class DeleteAccountFragmentBase extends BaseSettingsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((DeleteAccountFragmentInjector) getComponent()).injectDeleteAccountFragment((DeleteAccountFragment) this);
    }
  }
}
