/*
 * Hilt_LoginBaseFragment casts its component to this and calls injectLoginBase.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface LoginBaseFragmentInjector {
  void injectLoginBase(LoginBaseFragment loginBaseFragment);
}
