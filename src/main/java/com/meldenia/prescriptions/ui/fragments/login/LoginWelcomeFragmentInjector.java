/*
 * Declares injectWelcome, taking a LoginWelcomeFragment; it holds no state.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface LoginWelcomeFragmentInjector {
  void injectWelcome(LoginWelcomeFragment loginWelcomeFragment);
}
