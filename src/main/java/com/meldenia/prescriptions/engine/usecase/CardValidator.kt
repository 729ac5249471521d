/*
 * Checks a card's number, CVV and expiry text with the checkout SDK's CardUtils helpers. It runs
 * every check instead of stopping at the first failure, so an empty list means all checks passed.
 */
package com.meldenia.prescriptions.engine.usecase

import com.checkout.android_sdk.Utils.CardUtils
import com.meldenia.prescriptions.utils.DateFormatter

class CardValidator : CardValidationUseCase {

    override fun validate(cardNumber: String, cvv: String, expiry: String): List<CardValidationUseCase.Errors> {
        val errors = mutableListOf<CardValidationUseCase.Errors>()

        // The detected type is used by the CVV check and by the AMEX comparison further down.
        val cardType = CardUtils.getType(cardNumber)

        if (!CardUtils.isValidCvv(cvv, cardType)) {
            errors.add(CardValidationUseCase.Errors.CVV)
        }

        val expiryDate = DateFormatter.parseExpiry(expiry)

        if (expiryDate == null) {
            errors.add(CardValidationUseCase.Errors.EXPIRY_DATE_FORMAT)
        } else if (!CardUtils.isValidDate(expiryDate.monthValue.toString(), expiryDate.year.toString())) {
            errors.add(CardValidationUseCase.Errors.EXPIRY_DATE_NOT_IN_FUTURE)
        }

        // AMEX cards are rejected as well as invalid numbers
        if (!(cardType != CardUtils.Cards.AMEX && CardUtils.isValidCard(cardNumber))) {
            errors.add(CardValidationUseCase.Errors.CARD_NUMBER)
        }

        return errors
    }
}
