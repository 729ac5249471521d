package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import com.meldenia.prescriptions.ui.fragments.settings.changemobile.BaseChangeContactDetailsFragment;

/**
 * Base of ChangeEmailVerifyEmailFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeEmailVerifyEmailFragmentInjector.
 */
public abstract class ChangeEmailVerifyEmailFragmentBase extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeEmailVerifyEmailFragmentInjector) getComponent()).inject((ChangeEmailVerifyEmailFragment) this);
    }
  }
}
