/*
 * Writes the given AuthController straight into the fragment's authController field; a null is
 * stored as is.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import com.meldenia.prescriptions.engine.controllers.AuthController;

public final class ServicesLandingFragmentInjectionHelper {

    public static void injectAuthController(
            ServicesLandingFragment fragment, AuthController authController) {

        fragment.authController = authController;
    }

}
