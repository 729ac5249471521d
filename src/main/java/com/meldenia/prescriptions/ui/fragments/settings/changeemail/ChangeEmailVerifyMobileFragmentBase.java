package com.meldenia.prescriptions.ui.fragments.settings.changeemail;

import com.meldenia.prescriptions.ui.fragments.settings.changemobile.BaseChangeContactDetailsFragment;

/**
 * Base of ChangeEmailVerifyMobileFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeEmailVerifyMobileSubcomponent.
 */
public abstract class ChangeEmailVerifyMobileFragmentBase extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeEmailVerifyMobileSubcomponent) getComponent()).injectChangeEmailVerifyMobile((ChangeEmailVerifyMobileFragment) this);
    }
  }
}
