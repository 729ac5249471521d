/*
 * Fetches a CardDetail for a card number, CVV and LocalDate expiry, wrapped in a Result.
 */
package com.meldenia.prescriptions.engine.usecase

import org.openapitools.client.models.CardDetail
import java.time.LocalDate

interface CardDetailUseCase {
    suspend fun fetchCardDetail(cardNumber: String, cvv: String, expiryDate: LocalDate): Result<CardDetail>
}
