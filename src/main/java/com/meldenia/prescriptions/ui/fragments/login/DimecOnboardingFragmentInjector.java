/*
 * Hilt_DimecOnboardingFragment casts its component to this and calls injectOnboarding.
 */
package com.meldenia.prescriptions.ui.fragments.login;

public interface DimecOnboardingFragmentInjector {
  void injectOnboarding(DimecOnboardingFragment dimecOnboardingFragment);
}
