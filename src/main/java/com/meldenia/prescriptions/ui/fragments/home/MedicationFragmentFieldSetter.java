/*
 * Writes the given AuthController straight into the MedicationFragment's authController field,
 * unchecked.
 */
package com.meldenia.prescriptions.ui.fragments.home;

import com.meldenia.prescriptions.engine.controllers.AuthController;

public final class MedicationFragmentFieldSetter {
    public static void setAuthController(MedicationFragment instance, AuthController authController) {
        instance.authController = authController;
    }

}
