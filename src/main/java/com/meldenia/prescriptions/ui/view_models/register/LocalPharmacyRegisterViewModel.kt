/*
 * Exposes, on each read of isLoggedIn, whether the auth controller currently reports a PIN as
 * enabled.
 */
package com.meldenia.prescriptions.ui.view_models.register

import androidx.lifecycle.ViewModel

import com.meldenia.prescriptions.engine.controllers.AuthController

class LocalPharmacyRegisterViewModel(
    private val authController: AuthController,
) : ViewModel() {

    val isLoggedIn: Boolean get() = authController.isPinEnabled()
}
