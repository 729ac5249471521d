package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.engine.EnvironmentHolder
import org.openapitools.client.models.OAuthRequestDetails

/**
 * Provides a default implementation for [OAuthRequestFactory] that uses the
 * client ID from the current [EnvironmentHolder].
 */
class EnvironmentOAuthRequestFactory(private val environmentHolder: EnvironmentHolder) :
    OAuthRequestFactory {
    /**
     * Only the client ID changes with the environment. Every other argument is a fixed literal,
     * the same for every request.
     */
    override fun createRequestDetails(challenge: String) =
        OAuthRequestDetails(
            environmentHolder.environment.clientID,
            "coop://launch",
            "all",
            "0xcafe",
            challenge,
            "plain",
        )
}
