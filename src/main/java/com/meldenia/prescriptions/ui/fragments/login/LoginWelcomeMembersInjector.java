/*
 * Copies the given FeatureFlagRepository into the fragment's featureFlagRepository field without
 * any check, so null is stored as is.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;

public final class LoginWelcomeMembersInjector {
  public static void injectUserRepository(LoginWelcomeFragment instance,
      FeatureFlagRepository userRepository) {
    instance.featureFlagRepository = userRepository;
  }
}
