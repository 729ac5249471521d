/*
 * Declares injectContinue, taking an NHSLoginContinueFragment; it holds no state.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface NHSLoginContinueFragmentInjector {
  void injectContinue(NHSLoginContinueFragment nHSLoginContinueFragment);
}
