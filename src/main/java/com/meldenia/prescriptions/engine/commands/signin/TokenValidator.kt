/*
 * Suspending check of an access token alone, reporting validity or failure through Result.
 */
package com.meldenia.prescriptions.engine.commands.signin

import org.openapitools.client.models.TokenValidityResponse

interface TokenValidator {

    suspend fun validateToken(accessToken: String): Result<TokenValidityResponse>

}
