package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

/**
 * Base of ChangeMobileEmailNoCodeFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeMobileEmailNoCodeFragmentInjector.
 */
public abstract class HiltChangeMobileEmailNoCodeFragment extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeMobileEmailNoCodeFragmentInjector) getComponent()).injectChangeMobileEmailNoCodeFragment((ChangeMobileEmailNoCodeFragment) this);
    }
  }
}
