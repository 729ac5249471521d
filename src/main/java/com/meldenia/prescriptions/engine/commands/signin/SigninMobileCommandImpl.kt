/*
 * Validates a mobile sign-in by posting the mobile number together with its token to SigninApi,
 * and yields the token validity response. It follows the email variant: the service comes from
 * createService2, the token from ScreenState.title, and responses map to success with the body or
 * to a failure via fromResponse. A null success body ends up as EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.signin

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.SigninApi
import org.openapitools.client.models.SigninMobilePost
import org.openapitools.client.models.TokenValidityResponse

class SigninMobileCommandImpl internal constructor(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) :
    ClientTokenValidator {

    override suspend fun validateToken(mobile: String, token: String): Result<TokenValidityResponse> {
        // The request body is built before entering catchErrorsGettingResult, so an exception from
        // its constructor is not wrapped by that call.
        val post = SigninMobilePost(mobile, token)
        return catchErrorsGettingResult {
            val apiService = serviceFactory.createService2(SigninApi::class.java)
            val authToken: String = preferenceRepository.title
            val response = apiService
                .signinMobilePost(authToken, post)
            // Only response mapping is guarded here. Failures of the network call itself go to
            // catchErrorsGettingResult.
            try {
                if (response.isSuccessful) {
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
