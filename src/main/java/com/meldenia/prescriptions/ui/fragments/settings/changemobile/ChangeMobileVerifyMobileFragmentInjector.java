/*
 * Declares the single method a component implements to inject a ChangeMobileVerifyMobileFragment's
 * dependencies.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

/**
 * The fragment component implements this; the ChangeMobileVerifyMobileFragment base casts its component to it and calls
 * it once, on the first attach.
 */
public interface ChangeMobileVerifyMobileFragmentInjector {
  void injectChangeMobileVerifyMobileFragment(ChangeMobileVerifyMobileFragment fragment);
}
