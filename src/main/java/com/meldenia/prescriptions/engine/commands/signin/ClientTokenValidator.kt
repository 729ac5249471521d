/*
 * Suspending check of an access token for a client ID, wrapped in Result.
 */
package com.meldenia.prescriptions.engine.commands.signin

import org.openapitools.client.models.TokenValidityResponse

interface ClientTokenValidator {

    suspend fun validateToken(accessToken: String, clientId: String): Result<TokenValidityResponse>
}
