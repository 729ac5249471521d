/*
 * Hilt_LoginEmailNoCodeFragment casts its component to this and calls injectEmailNoCode.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface LoginEmailNoCodeFragmentInjector {
  void injectEmailNoCode(LoginEmailNoCodeFragment loginEmailNoCodeFragment);
}
