/*
 * Registers a mobile number by posting it to SignupApi.signupMobilePost and turning the HTTP
 * response into a Result of TokenValidityResponse. The API call runs inside
 * catchErrorsGettingResult, and the inner try block maps a non-successful status through
 * ResponseErrors.fromResponse.
 */
package com.meldenia.prescriptions.engine.commands.signup

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.SignupApi
import org.openapitools.client.models.SignupMobilePost
import org.openapitools.client.models.TokenValidityResponse

class SignupMobileCommandImpl(private val serviceFactory: ServiceFactory, private val preferenceRepository: ScreenState) : SignupMobileCommand {

    override suspend fun execute(mobile: String, password: String): Result<TokenValidityResponse> =
        catchErrorsGettingResult {
            val api: SignupApi = serviceFactory.createServiceAsync(SignupApi::class.java)
            // The password argument is sent in the androidAppHash field, and the first argument is
            // the title read from preferenceRepository.
            val response = api.signupMobilePost(
                preferenceRepository.title,
                SignupMobilePost(phoneNumber = mobile, androidAppHash = password)
            )
            // Any failure while reading the response is reported as an unknown error
            try {
                if (response.isSuccessful) {
                    // A null body makes this cast throw, so the catch below yields
                    // EngineError.Unknown instead of a success.
                    Result.success(response.body() as TokenValidityResponse)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }

}
