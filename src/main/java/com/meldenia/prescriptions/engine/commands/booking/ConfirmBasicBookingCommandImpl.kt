/*
 * Confirms a booking by sending a PhoneAndBirthdayDTO with the booking id through a ServicesApi
 * service created on each call, and maps the response to a Result of Unit inside
 * catchErrorsGettingResult; the class is exposed as a VerifyBookingCommand.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.ServicesApi
import org.openapitools.client.models.PhoneAndBirthdayDTO

class ConfirmBasicBookingCommandImpl(
        private val serviceFactory: ServiceFactory
) : VerifyBookingCommand {

    override suspend fun execute(
            bookingId: String,
            info: PhoneAndBirthdayDTO
    ): Result<Unit> =
            catchErrorsGettingResult {
                val api = serviceFactory.createServiceAsync(ServicesApi::class.java)
                val response = api.servicesBookingBookingIdConfirmBasicPatch(bookingId, info)
                // Only the mapping is guarded: if building the error from the response throws, the
                // exception is logged and replaced by EngineError.Unknown.error rather than
                // escaping.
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
