package com.meldenia.prescriptions.utils.async

import com.meldenia.prescriptions.engine.util.EngineError
import retrofit2.Response

/**
 * Keeps the HTTP status code and falls back to the unknown-error message when message() gives
 * null.
 */
fun Response<*>.fromResponse() = ResponseError(message() ?: EngineError.Unknown.error.message, code())

/**
 * A null or any other Throwable becomes the generic unknown error, and its own message is dropped.
 */
fun Throwable?.fromThrowable() = this as? ResponseError ?: EngineError.Unknown.error

/**
 * The two mappings above in call form, for callers that pass the response or throwable.
 */
object ResponseErrors {
    fun fromResponse(response: Response<*>) = response.fromResponse()

    fun fromThrowable(throwable: Throwable?) = throwable.fromThrowable()
}
