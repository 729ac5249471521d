/*
 * Stores the given AuthController directly in a PinVerifyFragment's authController field, so the
 * field must be reachable from this package.
 */
package com.meldenia.prescriptions.ui.fragments.pin;

import com.meldenia.prescriptions.engine.controllers.AuthController;

public final class PinVerifyFragmentFieldInjector {
  public static void injectController(PinVerifyFragment pinVerifyFragment,
      AuthController controller) {
    pinVerifyFragment.authController = controller;
  }
}
