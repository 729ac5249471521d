/*
 * Builds the OAuth request details for a given challenge string.
 */
package com.meldenia.prescriptions.engine.api

import org.openapitools.client.models.OAuthRequestDetails

interface OAuthRequestFactory {
    fun createRequestDetails(challenge: String): OAuthRequestDetails
}
