/*
 * Hilt_LoginConsentFragment casts its component to this and calls injectConsent.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface LoginConsentFragmentInjector {
  void injectConsent(LoginConsentFragment loginConsentFragment);
}
