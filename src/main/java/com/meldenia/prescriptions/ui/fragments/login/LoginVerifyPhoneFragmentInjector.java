/*
 * Declares injectVerifyPhone, taking a LoginVerifyPhoneFragment; it holds no state.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface LoginVerifyPhoneFragmentInjector {
  void injectVerifyPhone(LoginVerifyPhoneFragment loginVerifyPhoneFragment);
}
