/*
 * Declares a validator that checks a UserExemption and returns a list of ErrorState values, one
 * kind per enum entry.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.api.UserExemption

interface ExemptionDetailsValidationUseCase {
    enum class ErrorState {
        ERROR_INVALID_CERT,
        ERROR_INVALID_DATE,
        ERROR_PAST_DATE,
        ERROR_INVALID_NI,
        ERROR_INVALID_NI_LENGTH,
    }

    fun validate(details: UserExemption): List<ErrorState>
}
