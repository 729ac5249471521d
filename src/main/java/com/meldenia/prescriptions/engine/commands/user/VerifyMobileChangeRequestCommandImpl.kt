/*
 * Sends an integer OTP to the coopuserMobileChangeRequestVerify call of CoopUserApi and turns the
 * HTTP response into Result<Unit>. The title value from preferenceRepository goes with the
 * OtpVerify body. A successful status gives success, and any other status gives a failure built by
 * ResponseErrors.fromResponse.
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

class VerifyMobileChangeRequestCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: PreferenceDataRepositoryInterface,
): UserIntCommandB {
    override suspend fun execute(data: Int): Result<Unit> {
        val otpVerify = OtpVerify(
            otp = data
        )
        // Creating the service and making the request both sit outside the inner try, so
        // exceptions thrown there are left to catchErrorsGettingResult.
        return catchErrorsGettingResult {
            val response = serviceFactory.createServiceAsync(CoopUserApi::class.java).coopuserMobileChangeRequestVerify(
                preferenceRepository.title, otpVerify
            )
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                // Only exceptions from checking the response or building its error reach here;
                // they are logged and replaced by the generic unknown engine error.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
