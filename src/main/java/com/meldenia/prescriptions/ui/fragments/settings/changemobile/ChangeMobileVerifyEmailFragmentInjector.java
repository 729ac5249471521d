/*
 * Declares the one method a component implements to hand dependencies to a
 * ChangeMobileVerifyEmailFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.settings.changemobile;

/**
 * The fragment component implements this; the ChangeMobileVerifyEmailFragment base casts its component to it and calls
 * it once, on the first attach.
 */
public interface ChangeMobileVerifyEmailFragmentInjector {
  void injectChangeMobileVerifyEmailFragment(ChangeMobileVerifyEmailFragment fragment);
}
