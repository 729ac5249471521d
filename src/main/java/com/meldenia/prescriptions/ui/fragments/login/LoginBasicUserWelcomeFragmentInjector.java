package com.meldenia.prescriptions.ui.fragments.login;

/**
 * Single-method contract whose implementations receive the concrete fragment type, not a base
 * class.
 */
public interface LoginBasicUserWelcomeFragmentInjector {
  /**
   * Injects the dependencies into the given {@link LoginBasicUserWelcomeFragment}.
   */
  void injectFragment(LoginBasicUserWelcomeFragment fragment);
}
