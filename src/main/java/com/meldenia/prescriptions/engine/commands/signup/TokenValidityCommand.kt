/*
 * Declares the suspend operation that checks a token and returns its validity.
 */
package com.meldenia.prescriptions.engine.commands.signup

import org.openapitools.client.models.TokenValidityResponse

interface TokenValidityCommand {

    suspend fun execute(token: String): Result<TokenValidityResponse>

}
