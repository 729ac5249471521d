/*
 * Posts an integer OTP to coopuserEmailVerifyPost and maps the response to Result<Unit>, passing
 * the repository's title as the first argument. A successful HTTP status yields success. Any other
 * status yields a failure from ResponseErrors.fromResponse, so callers get the server's error
 * rather than a generic one.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState as PreferenceDataRepositoryInterface
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.OtpVerify

class VerifyUpdatedEmailCommandImpl (
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: PreferenceDataRepositoryInterface,
): UserIntCommandC {
    override suspend fun execute(data: Int): Result<Unit> {
        val otpVerify = OtpVerify(
            otp = data
        )
        // The inner try does not wrap the call itself, so failures while creating the service or
        // sending the request are handled by catchErrorsGettingResult.
        return catchErrorsGettingResult {
            val response = serviceFactory.createServiceAsync(CoopUserApi::class.java).coopuserEmailVerifyPost(
                preferenceRepository.title, otpVerify
            )
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                // This catch covers only inspecting the response and building its error; such
                // exceptions are logged and reported as the unknown engine error.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
