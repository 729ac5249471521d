/*
 * Maps engine failure kinds to ResponseError values with fixed negative codes, and turns an
 * exception into a ResponseError.
 */
package com.meldenia.prescriptions.engine.util

import com.meldenia.prescriptions.utils.async.ResponseError

enum class EngineError(val error: ResponseError) {

    Unknown(error = ResponseError("Unknown Error", -700)),

    InvalidLinkageKey(error = ResponseError("Invalid linkage key", -702)),

    Cancelled(error = ResponseError("Request was cancelled", -703)),

    ConnectionFailed(error = ResponseError("Failed to get an internet connection", -704));

    companion object {

        /**
         * An exception with a localized message gets code -701 and keeps that message; a null
         * exception, or one without a message, falls back to the Unknown entry's -700 error.
         */
        fun fromException(e: Exception?): ResponseError {
            val errorMessage = e?.localizedMessage
            if (errorMessage != null)
                return ResponseError(errorMessage, -701)

            return Unknown.error
        }

    }

}
