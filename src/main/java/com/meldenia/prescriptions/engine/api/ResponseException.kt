/*
 * Exception that pairs a status code with a message overriding Exception's own.
 */
package com.meldenia.prescriptions.engine.api

data class ResponseException(
    private var statusCode: Int,
    override var message: String
) : Exception() {

    companion object
}
