/*
 * Declares the suspend operation that submits a SignupRequest and returns a SignupResponse.
 */
package com.meldenia.prescriptions.engine.commands.signup

import org.openapitools.client.models.SignupResponse
import requests.SignupRequest

interface SignupCommand {

    suspend fun execute(request: SignupRequest): Result<SignupResponse>

}
