package com.meldenia.prescriptions.engine.usecase

interface CardValidationUseCase {
    /**
     * Each value names one failed check. An empty list means all details passed.
     */
    enum class Errors {
        CVV, EXPIRY_DATE_FORMAT, EXPIRY_DATE_NOT_IN_FUTURE, CARD_NUMBER
    }

    /**
     * Validates the provided payment card details.
     *
     * @param cardNumber the card number to validate
     * @param cvv the CVV to validate
     * @param expiryDate the expiry date to validate
     * @return a list of Errors describing any validation failures
     */
    fun validate(cardNumber: String, cvv: String, expiryDate: String): List<Errors>
}
