/*
 * Cancels a booking by its id: a ServicesApi service is created on each call, a delete request is
 * sent for that booking, and the HTTP response is mapped to a Result of Unit inside
 * catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.ServicesApi

class CancelBookingCommandImpl(
        private val serviceFactory: ServiceFactory
) : CancelBookingCommand {

    override suspend fun execute(bookingId: String): Result<Unit> =
            catchErrorsGettingResult {
                val api = serviceFactory.createServiceAsync(ServicesApi::class.java)
                val response = api.servicesBookingBookingIdDelete(bookingId)
                try {
                    if (response.isSuccessful) {
                        Result.success(Unit)
                    } else {
                        // For example, a 404 reply is not successful, so the failure carries the
                        // error that ResponseErrors.fromResponse builds from that response.
                        Result.failure(ResponseErrors.fromResponse(response))
                    }
                } catch (e: Exception) {
                    Logger.log("ResponseToResult", e.toString())
                    Result.failure(EngineError.Unknown.error)
                }
            }
}
