/*
 * Reserves a booking by passing the booking id and request body to one ServicesApi call, using a
 * client made fresh by the factory each time. It follows the same steps as
 * RescheduleBookingCommandImpl: a successful response becomes Result.success(Unit), and any other
 * response becomes the error from ResponseErrors.fromResponse.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.ServicesApi
import org.openapitools.client.models.BookingReservationRequest

class ReserveBookingCommandImpl(
    private val serviceFactory: ServiceFactory
) : ReserveBookingCommand {
    override suspend fun execute(bookingId: String, request: BookingReservationRequest): Result<Unit> {
        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(ServicesApi::class.java)
            val response = service.servicesBookingBookingIdReservePatch(bookingId, request)
            // Only the mapping below is inside this try, so failures of the request call itself
            // reach catchErrorsGettingResult instead.
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                // If building the error fails, for example inside fromResponse, the exception is
                // logged and replaced by EngineError.Unknown.
                Logger.error("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
