/*
 * Implementers supply the two properties. The error-dialog action has a default body that uses
 * only intercomManager, so every implementer gets it unless it overrides it.
 */
package com.meldenia.prescriptions.engine

import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.intercom.IntercomApi

/**
 * What the application hands out of its engine (BaseApplication.engineHolder): the session's
 * auth controller and the Intercom client.
 */
interface EngineComponent {
    val authController: AuthController
    val intercomManager: IntercomApi

    /** The error dialog's second button takes the user to the help centre. */
    fun onErrorDialogNegativeAction() {
        intercomManager.openHelpCenter()
    }
}
