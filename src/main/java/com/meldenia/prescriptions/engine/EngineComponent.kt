package com.meldenia.prescriptions.engine

import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.intercom.IntercomApi

/**
 * The engine the application holds: its auth controller and Intercom client.
 */
interface EngineComponent {
    val authController: AuthController
    val intercomManager: IntercomApi
}
