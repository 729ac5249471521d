package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

/**
 * Base of ChangeMobileMobileNoCodeFragment: injects it once, on the first attach, through the fragment component as a
 * ChangeMobileMobileNoCodeFragmentInjector.
 */
public abstract class BindingFragment extends BaseChangeContactDetailsFragment {
  private boolean injected = false;

  @Override
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((ChangeMobileMobileNoCodeFragmentInjector) getComponent()).inject((ChangeMobileMobileNoCodeFragment) this);
    }
  }
}
