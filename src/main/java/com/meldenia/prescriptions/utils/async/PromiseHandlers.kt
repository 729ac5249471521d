/*
 * Holds one optional success callback and one optional error callback for a Promise, which reads
 * them through the getters on delivery; each setter returns this so calls chain, and a repeated
 * call replaces the earlier callback.
 */
package com.meldenia.prescriptions.utils.async

class PromiseHandlers<T>(
    private val promise: Promise<T>
) {
    /**
     * Null until set; Promise skips a null handler through a safe call.
     */
    private var successHandler: ((T) -> Unit)? = null
    private var errorHandler: ((ResponseError) -> Unit)? = null

    fun withErrorHandler(onError: (ResponseError) -> Unit): PromiseHandlers<T> {
        errorHandler = onError

        return this
    }

    fun withSuccessHandler(onSuccess: (T) -> Unit): PromiseHandlers<T> {
        successHandler = onSuccess

        return this
    }

    // Callers also chain the two setters under Result's names.
    fun onSuccess(onSuccess: (T) -> Unit) = withSuccessHandler(onSuccess)

    fun onFailure(onError: (ResponseError) -> Unit) = withErrorHandler(onError)

    fun getErrorHandler() = errorHandler

    fun getSuccessHandler() = successHandler
}
