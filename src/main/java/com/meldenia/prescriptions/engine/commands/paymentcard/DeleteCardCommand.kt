/*
 * Declares the suspend contract for deleting one saved payment card.
 */
package com.meldenia.prescriptions.engine.commands.paymentcard

import kotlin.Result
import payment.PaymentCard

interface DeleteCardCommand {
    suspend fun execute(card : PaymentCard) : Result<Unit>
}
