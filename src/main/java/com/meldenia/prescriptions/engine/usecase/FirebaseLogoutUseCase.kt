/*
 * Logout that only calls cancelPending on the injected CheckoutFlow, with nothing else cleared
 * here.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.api.CheckoutFlow

class FirebaseLogoutUseCase(
    private val firebaseWrapper: CheckoutFlow
) : LogoutUseCase {

    override fun execute() {
        with(firebaseWrapper) {
            cancelPending()
        }
    }
}
