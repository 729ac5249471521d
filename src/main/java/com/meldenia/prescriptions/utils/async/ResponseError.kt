/*
 * A Throwable with message and code; readableMessage defaults to message.
 */
package com.meldenia.prescriptions.utils.async

data class ResponseError(
    override val message: String,
    val code: Int,
    val readableMessage: String? = message
) : Throwable()
