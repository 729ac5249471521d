package com.meldenia.prescriptions.ui.fragments.login;

/**
 * Single-method contract whose implementations receive the concrete fragment type, not a base
 * class.
 */
public interface LoginBasicUserNoCodeFragmentInjector {
  /**
   * Injects the dependencies into the given {@link LoginBasicUserNoCodeFragment}.
   */
  void injectFragment(LoginBasicUserNoCodeFragment fragment);
}
