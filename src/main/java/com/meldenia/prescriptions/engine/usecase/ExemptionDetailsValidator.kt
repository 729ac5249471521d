/*
 * Checks a user's exemption entry against rules picked by the exemption type's detail type, and
 * collects every problem it finds rather than stopping at the first. All checks add to one shared
 * list, so one entry can produce several errors. For example, a blank certificate with no expiry
 * date gives both ERROR_INVALID_CERT and ERROR_INVALID_DATE. Expiry is judged against the injected
 * UTC clock.
 */
package com.meldenia.prescriptions.engine.usecase

import android.text.TextUtils
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState.ERROR_INVALID_CERT
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState.ERROR_INVALID_DATE
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState.ERROR_INVALID_NI
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState.ERROR_INVALID_NI_LENGTH
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase.ErrorState.ERROR_PAST_DATE
import com.meldenia.prescriptions.model.payment.ExemptionDetailType
import com.meldenia.prescriptions.utils.UkFormatUtils
import com.meldenia.prescriptions.utils.UtcClock

class ExemptionDetailsValidator(
    private val timeProvider: UtcClock,
) : ExemptionDetailsValidationUseCase {

    override fun validate(userExemption: UserExemption): List<ErrorState> {
        val exemptionDetailType = userExemption.exemptionType.detailType
        val errorStates = mutableListOf<ErrorState>()

        when (exemptionDetailType) {

            // Certificate must be non-blank and all digits, so "12a4" gets ERROR_INVALID_CERT from
            // the second test.
            ExemptionDetailType.NUMBER_CERT_AND_EXPIRY -> {
                if (userExemption.certificateNumber.isNullOrBlank()) {
                    errorStates.add(ERROR_INVALID_CERT)
                } else if (!TextUtils.isDigitsOnly(userExemption.certificateNumber)) {
                    errorStates.add(ERROR_INVALID_CERT)
                }
                if (userExemption.expiryDate == null) {
                    errorStates.add(ERROR_INVALID_DATE)
                }
                // This check runs even after a missing date has been recorded, so the outcome for
                // a null date depends on how isExpired treats it.
                if (userExemption.isExpired(timeProvider)) {
                    errorStates.add(ERROR_PAST_DATE)
                }
            }

            ExemptionDetailType.TEXT_CERT_AND_EXPIRY -> {
                if (userExemption.certificateNumber.isNullOrBlank()) {
                    errorStates.add(ERROR_INVALID_CERT)
                } else if (!userExemption.certificateNumber.orEmpty()
                    .matches(Regex("^[A-Za-z0-9]{11}$"))
                ) {
                    errorStates.add(ERROR_INVALID_CERT)
                }
                if (userExemption.expiryDate == null) {
                    errorStates.add(ERROR_INVALID_DATE)
                }
                if (userExemption.isExpired(timeProvider)) {
                    errorStates.add(ERROR_PAST_DATE)
                }
            }

            ExemptionDetailType.NI_NUMBER -> {
                if (userExemption.niNumber.isNullOrBlank()) {
                    errorStates.add(ERROR_INVALID_NI_LENGTH)
                }

                // A null number skips this block. Values shorter than nine characters get only the
                // length error. Longer ones are then checked with UkFormatUtils.isValidNhsNumber.
                userExemption.niNumber?.let { niNumber ->
                    if (niNumber.length < 9) {
                        // don't need other errors
                        errorStates.add(ERROR_INVALID_NI_LENGTH)
                    } else {
                        if (!UkFormatUtils.isValidNhsNumber(niNumber)) {
                            errorStates.add(ERROR_INVALID_NI)
                        }
                    }
                }

            }

            // NONE needs no details and returns at once. Unlisted detail types fall through and
            // also return the empty list.
            ExemptionDetailType.NONE -> {
                return emptyList()
            }

            else -> {}
        }


        return errorStates
    }
}
