package com.meldenia.prescriptions.engine

/**
 * Builds the Retrofit API interfaces (org.openapitools.client.apis.*) against the current
 * environment's base URL.
 */
interface ServiceFactory {
    /** Calls made without a session (config, sign-up, token exchange, logging). */
    fun <T> createService(service: Class<T>): T

    /** Calls whose answer is read as it comes, redirects included (the verify calls answer 302). */
    fun <T> createService2(service: Class<T>): T

    /** Calls made for the signed-in user: bearer token, refreshed on 401. */
    fun <T> createServiceAsync(service: Class<T>): T
}
