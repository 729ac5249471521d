/*
 * Contract that LandingHiltFragment casts its generated component to before injecting.
 */
package com.meldenia.prescriptions.ui.fragments.welcome.landing;

public interface LandingInjector{
  void injectLandingFragment(LandingFragment arg0);
}
