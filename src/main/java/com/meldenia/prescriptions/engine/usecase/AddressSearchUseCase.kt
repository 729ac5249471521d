/*
 * Suspending search that takes one payment card and returns a Result holding a list of payment
 * cards.
 */
package com.meldenia.prescriptions.engine.usecase

import payment.PaymentCard

interface AddressSearchUseCase {
    suspend fun searchAddresses(paymentCard: PaymentCard): Result<List<PaymentCard>>
}
