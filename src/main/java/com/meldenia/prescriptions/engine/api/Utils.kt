/*
 * Converts failures of suspending network calls into Result failures that carry engine errors, and
 * turns Retrofit responses into Results. Exception details are dropped, except that toResult logs
 * them.
 */
package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import retrofit2.Response
import java.net.ConnectException
import java.util.concurrent.CancellationException

suspend fun<T> catchErrorsGettingResponse(block: suspend () -> Response<T>): Result<Response<T>> {
    return try {
        Result.success(block())
    } catch (e: Exception) {
        // ConnectException maps to ConnectionFailed, CancellationException to Cancelled, and any
        // other Exception to Unknown. Coroutine cancellation is therefore returned as a failure
        // instead of propagating. Throwables that are not Exceptions are not caught.
        when (e) {
            is ConnectException -> {
                Result.failure(EngineError.ConnectionFailed.error)
            }
            is CancellationException -> {
                Result.failure(EngineError.Cancelled.error)
            }
            else -> {
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}

/**
 * The mapping is the same as above, but a failure Result returned by block passes through
 * unchanged.
 */
suspend fun<T> catchErrorsGettingResult(block: suspend () -> Result<T>): Result<T> {
    return try {
        block()
    } catch (e: Exception) {
        when (e) {
            is ConnectException -> {
                Result.failure(EngineError.ConnectionFailed.error)
            }
            is CancellationException -> {
                Result.failure(EngineError.Cancelled.error)
            }
            else -> {
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}

/**
 * A success may hold a null body, as with 204. A non-2xx status becomes the error built by
 * ResponseErrors.fromResponse.
 */
fun <T> Response<T>.toResult(): Result<T?> = try {
    if (isSuccessful) Result.success(body())
    else Result.failure(ResponseErrors.fromResponse(this))
} catch (e: Exception) {
    // Any exception here, including one thrown while building the error, is logged and becomes
    // Unknown.
    Logger.log("ResponseToNullableResult", e.toString())
    Result.failure(EngineError.Unknown.error)
}
