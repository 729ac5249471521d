/*
 * A single static setter that stores the given EnvironmentSwitcher in the LandingFragment field,
 * replacing any earlier value.
 */
package com.meldenia.prescriptions.ui.fragments.welcome.landing;

import com.meldenia.prescriptions.utils.EnvironmentSwitcher;

public final class LandingFieldInjector{
  public static void injectStateHelper(LandingFragment instance,
      EnvironmentSwitcher stateHelper) {
    instance.environmentSwitcher = stateHelper;
  }
}
