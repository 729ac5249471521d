package com.meldenia.prescriptions.engine.commands.user

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState as PreferenceDataRepositoryInterface
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.CoopUserApi
import org.openapitools.client.models.OtpVerify

/**
 * Submits an integer OTP through coopuserMobileVerifyPost together with preferenceRepository.title
 * and converts the HTTP response into Result<Unit>. Success follows a successful status code.
 * Every other status becomes a failure produced by ResponseErrors.fromResponse.
 */
class VerifyUpdatedMobileCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: PreferenceDataRepositoryInterface,
): UserIntCommandD {

    override suspend fun execute(data: Int): Result<Unit> {
        val otpVerify = OtpVerify(
            otp = data
        )
        // Exceptions from creating the service or performing the request fall outside the inner
        // try and are therefore left to catchErrorsGettingResult.
        return catchErrorsGettingResult {
            val response = serviceFactory.createServiceAsync(CoopUserApi::class.java).coopuserMobileVerifyPost(
                preferenceRepository.title, otpVerify
            )
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                // Catches only exceptions raised while reading the response or building its error;
                // each one is logged, then swapped for EngineError.Unknown.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
