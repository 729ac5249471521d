package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

/**
 * Base of ChangeMobileVerifyEmailFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeMobileVerifyEmailFragmentInjector.
 */
public abstract class BaseFragment3 extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeMobileVerifyEmailFragmentInjector) getComponent()).injectChangeMobileVerifyEmailFragment((ChangeMobileVerifyEmailFragment) this);
    }
  }
}
