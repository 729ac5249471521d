/*
 * Validates a token for a basic signup email; even a successful Result may hold a null response.
 */
package com.meldenia.prescriptions.engine.usecase

import org.openapitools.client.models.SignupEmailBasic
import org.openapitools.client.models.TokenValidityResponse

interface TokenValidityUseCase {

    suspend fun validateToken(
        signupEmailBasic: SignupEmailBasic
    ): Result<TokenValidityResponse?>

}
