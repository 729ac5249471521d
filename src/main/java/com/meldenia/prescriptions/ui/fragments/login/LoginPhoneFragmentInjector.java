/*
 * Hilt_LoginPhoneFragment casts its component to this and calls injectPhone.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface LoginPhoneFragmentInjector {
  void injectPhone(LoginPhoneFragment loginPhoneFragment);
}
