/*
 * Sets ContactDetailsFragment's authController and featureFlagRepository fields by direct
 * assignment, one static method per field. The two calls are independent, and each overwrites any
 * earlier value.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;

public final class ContactDetailsFragment_MembersInjector {
  public static void injectAuthController(ContactDetailsFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectFeatureFlagRepository(ContactDetailsFragment instance,
      FeatureFlagRepository featureFlagRepository) {
    instance.featureFlagRepository = featureFlagRepository;
  }
}
