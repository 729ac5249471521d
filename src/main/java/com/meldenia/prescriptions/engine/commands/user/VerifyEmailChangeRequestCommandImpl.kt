/*
 * Sends a one-time code to the CoopUserApi endpoint that verifies an email change request and
 * returns the outcome as a Result<Unit>. execute wraps the code in an OtpVerify and posts it with
 * the ScreenState title through a service from ServiceFactory. A successful HTTP response gives
 * success, and any other response gives a failure built by ResponseErrors.
 */
package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.OtpVerify

class VerifyEmailChangeRequestCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : UserIntCommandA {
    override suspend fun execute(otp: Int): Result<Unit> {
        // Because the code is an Int it holds no leading zeros, so an entry of 012345 is the value
        // 12345.
        val otpVerify = OtpVerify(otp)

        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(CoopUserApi::class.java)
            val response = service.coopuserEmailChangeRequestVerify(
                preferenceRepository.title,
                otpVerify
            )
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
