/*
 * Fetches a booking's available time slots through a ServicesApi made by the service factory, then
 * turns the HTTP response into a Result. A successful response yields its body as the slot list.
 * An unsuccessful one becomes a failure built from the response by ResponseErrors. Exceptions
 * raised while converting are logged and mapped to EngineError.Unknown, and the whole block runs
 * inside catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.ServicesApi
import org.openapitools.client.models.BookingAvailabilitySlotsResponseInner
import java.time.LocalDate

class GetBookingPharmacyTimeSlotsCommandImpl(private val serviceFactory: ServiceFactory) : GetBookingPharmacyTimeSlotsCommand {
    override suspend fun execute(bookingId: String, date: LocalDate): Result<List<BookingAvailabilitySlotsResponseInner>> {
        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(ServicesApi::class.java)
            val response = service.servicesBookingBookingIdAvailabilityDateSlotsGet(bookingId, date)
            try {
                if (response.isSuccessful) {
                    if (List::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as List<BookingAvailabilitySlotsResponseInner>)
                    } else {
                        // If the body is null, this cast to a non-null List throws, and the catch
                        // below turns that into an EngineError.Unknown failure. Element types are
                        // not checked at runtime.
                        Result.success(response.body() as List<BookingAvailabilitySlotsResponseInner>)
                    }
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
