/*
 * Assigns a supplied AuthController to the authController field of a
 * ServicesConfirmBookingFragment and keeps no state of its own.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import com.meldenia.prescriptions.engine.controllers.AuthController;

public final class ServicesConfirmBookingFragmentInjector {
  public static void injectAuthController(ServicesConfirmBookingFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }
}
