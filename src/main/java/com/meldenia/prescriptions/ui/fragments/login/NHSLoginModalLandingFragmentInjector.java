/*
 * Declares injectModalLanding, taking an NHSLoginModalLandingFragment; it holds no state.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface NHSLoginModalLandingFragmentInjector {
  void injectModalLanding(NHSLoginModalLandingFragment nHSLoginModalLandingFragment);
}
