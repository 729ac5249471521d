package com.meldenia.prescriptions.ui.fragments.login;

/**
 * Single-method contract whose implementations receive the concrete fragment type, not a base
 * class.
 */
public interface LoginVerifyEmailFragmentInjector {
  /**
   * Injects the dependencies into the given {@link LoginVerifyEmailFragment}.
   */
  void injectFragment(LoginVerifyEmailFragment fragment);
}
