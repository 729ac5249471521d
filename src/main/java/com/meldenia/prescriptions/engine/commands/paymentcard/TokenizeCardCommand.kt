/*
 * Declares the suspend contract for exchanging a raw card number for a CardDetail.
 */
package com.meldenia.prescriptions.engine.commands.paymentcard

import kotlin.Result
import org.openapitools.client.models.CardDetail

interface TokenizeCardCommand {
    suspend fun execute(cardNumber : String) : Result<CardDetail>
}
