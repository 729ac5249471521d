/*
 * Confirms a mobile signup by posting the phone number and numeric code to
 * SignupApi.signupMobileVerifyPost, with the title from preferenceRepository as the first
 * argument. A successful status yields Result.success(Unit), and other statuses go through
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
import org.openapitools.client.models.SignupMobileVerifyPost

class VerifySignupMobileCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : ConfirmSignupCommand {

    override suspend fun execute(code: String, version: Int): Result<Unit> =
        catchErrorsGettingResult {
            // Despite the parameter names, code is sent as phoneNumber and version as the
            // verification code.
            val response = serviceFactory.createServiceAsync(SignupApi::class.java).signupMobileVerifyPost(
                preferenceRepository.title,
                SignupMobileVerifyPost(phoneNumber = code, code = version)
            )
            // Any failure while reading the response is reported as an unknown error
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                // The exception is logged under the ResponseToResult tag before being replaced, so
                // its detail survives only in the log.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }

}
