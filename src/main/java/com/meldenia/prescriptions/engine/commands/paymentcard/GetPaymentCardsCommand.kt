/*
 * Declares the suspend contract for fetching saved cards as PaymentCard values.
 */
package com.meldenia.prescriptions.engine.commands.paymentcard

import kotlin.Result
import payment.PaymentCard

interface GetPaymentCardsCommand {
    suspend fun execute() : Result<List<PaymentCard>>
}
