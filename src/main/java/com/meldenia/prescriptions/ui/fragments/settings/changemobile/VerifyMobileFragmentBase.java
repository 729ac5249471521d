package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

/**
 * Base of ChangeMobileVerifyMobileFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeMobileVerifyMobileFragmentInjector.
 */
public abstract class VerifyMobileFragmentBase extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeMobileVerifyMobileFragmentInjector) getComponent()).injectChangeMobileVerifyMobileFragment((ChangeMobileVerifyMobileFragment) this);
    }
  }
}
