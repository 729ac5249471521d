/*
 * Validates an email sign-in token by posting it to SigninApi and returning the server's token
 * validity response. The service comes from createService2, and the auth token is taken from
 * ScreenState.title. A success maps to the response body, and any other status maps to a failure
 * built by fromResponse, all inside catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.signin

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.SigninApi
import org.openapitools.client.models.SigninEmailPost
import org.openapitools.client.models.TokenValidityResponse

class SigninEmailCommandImpl internal constructor(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) :
    TokenValidator {

    override suspend fun validateToken(token: String): Result<TokenValidityResponse> {
        return catchErrorsGettingResult {
            val apiService = serviceFactory.createService2(SigninApi::class.java)
            val authToken: String = preferenceRepository.title
            val post = SigninEmailPost(token)
            val response = apiService
                .signinEmailPost(authToken, post)
            try {
                if (response.isSuccessful) {
                    // If a successful response has a null body, this cast throws. The catch below
                    // then turns that into EngineError.Unknown rather than a success.
                    Result.success(response.body() as TokenValidityResponse)
                } else {
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.error("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
