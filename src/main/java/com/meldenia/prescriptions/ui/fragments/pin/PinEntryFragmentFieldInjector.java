/*
 * Stores the given AuthController directly in a PinEntryFragment's authController field, so that
 * field cannot be private.
 */
package com.meldenia.prescriptions.ui.fragments.pin;

import com.meldenia.prescriptions.engine.controllers.AuthController;

public final class PinEntryFragmentFieldInjector {
  public static void injectController(PinEntryFragment pinEntryFragment,
      AuthController controller) {
    pinEntryFragment.authController = controller;
  }
}
