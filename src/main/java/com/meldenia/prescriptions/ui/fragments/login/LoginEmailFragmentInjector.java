/*
 * Hilt_LoginEmailFragment casts its component to this and calls injectEmail.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface LoginEmailFragmentInjector {
  void injectEmail(LoginEmailFragment loginEmailFragment);
}
