/*
 * Declares the suspend operation that registers a mobile number and password, returning token
 * validity.
 */
package com.meldenia.prescriptions.engine.commands.signup

import org.openapitools.client.models.TokenValidityResponse

interface SignupMobileCommand {

    suspend fun execute(mobile: String, password: String): Result<TokenValidityResponse>

}
