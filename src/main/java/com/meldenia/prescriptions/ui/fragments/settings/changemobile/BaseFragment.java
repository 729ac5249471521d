package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

/**
 * Base of ChangeMobileEnterMobileFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeMobileEnterMobileFragmentInjector.
 */
public abstract class BaseFragment extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeMobileEnterMobileFragmentInjector) getComponent()).injectChangeMobileEnterMobileFragment((ChangeMobileEnterMobileFragment) this);
    }
  }
}
