/*
 * Reschedules a booking by building a ServicesApi client from the factory and making one request
 * with the slot and booking ids. The response is then mapped to a Result: a successful response
 * gives Unit, and any other response gives the error built by ResponseErrors.fromResponse.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.ServicesApi

class RescheduleBookingCommandImpl(
    private val serviceFactory: ServiceFactory
) : RescheduleBookingCommand {
    override suspend fun execute(bookingId: String, slotId: String): Result<Unit> {
        return catchErrorsGettingResult {
            // A new client is created on every call, so nothing is kept between runs.
            val service = serviceFactory.createServiceAsync(ServicesApi::class.java)
            val response = service.servicesBookingBookingIdReschedulePatch(slotId, bookingId)
            // This try guards only the mapping step; an exception from the request itself escapes
            // it and is left to catchErrorsGettingResult.
            try {
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.error("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
