/*
 * Sends a basic email signup through SignupApi, built by serviceFactory, using
 * preferenceRepository.title as the device token, and turns the HTTP response into a Result of
 * TokenValidityResponse. The call and the conversion run inside catchErrorsGettingResult. Any
 * exception while reading the response is logged and becomes EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.SignupApi
import org.openapitools.client.models.SignupEmailBasic
import org.openapitools.client.models.TokenValidityResponse

class RegisterBasicUserUseCaseImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : TokenValidityUseCase {
    override suspend fun validateToken(signupEmailBasic: SignupEmailBasic): Result<TokenValidityResponse> {
        return catchErrorsGettingResult {
            val signupApi =
                serviceFactory.createService2(SignupApi::class.java)
            // deviceToken is read from preferenceRepository when the call is made, so each signup
            // sends whatever title holds at that moment.
            val response = signupApi.signupEmailBasicPost(
                deviceToken = preferenceRepository.title,
                signupEmailBasic = signupEmailBasic
            )
            // Any failure while reading the response ends as an unknown error
            try {
                if (response.isSuccessful) {
                    if (TokenValidityResponse::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as TokenValidityResponse)
                    } else {
                        // A null body fails this cast to a non-null type, and the catch below
                        // turns that into EngineError.Unknown instead of a success.
                        Result.success(response.body() as TokenValidityResponse)
                    }
                } else {
                    // Unsuccessful responses become a failure built by fromResponse from the error
                    // response.
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
