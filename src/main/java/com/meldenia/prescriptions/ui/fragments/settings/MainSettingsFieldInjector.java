/*
 * Assigns the given AuthController to MainSettingsFragment's authController field, replacing any
 * earlier value.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import com.meldenia.prescriptions.engine.controllers.AuthController;

public final class MainSettingsFieldInjector {
  public static void injectAuthController(MainSettingsFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }
}
