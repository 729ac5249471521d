package com.meldenia.prescriptions.ui.fragments.login;

/**
 * Single-method contract whose implementations receive the concrete fragment type, not a base
 * class.
 */
public interface LoginPhoneNoCodeFragmentInjector {
  /**
   * Injects the dependencies into the given {@link LoginPhoneNoCodeFragment}.
   */
  void injectFragment(LoginPhoneNoCodeFragment fragment);
}
