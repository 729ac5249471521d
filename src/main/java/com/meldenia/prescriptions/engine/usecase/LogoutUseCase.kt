/*
 * Single no-argument logout contract, implemented here by FirebaseLogoutUseCase through
 * CheckoutFlow.cancelPending.
 */
package com.meldenia.prescriptions.engine.usecase

interface LogoutUseCase {

    fun execute()

}
