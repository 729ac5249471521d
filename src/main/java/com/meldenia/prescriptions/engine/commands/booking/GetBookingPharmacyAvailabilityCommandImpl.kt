/*
 * Fetches the dates a booking service has free, and returns them as a Result instead of throwing.
 * execute builds a ServicesApi client from serviceFactory on every call and passes serviceId and
 * the nullable date straight through. It turns the response into a date list, a ResponseErrors
 * failure, or EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.ServicesApi
import java.time.LocalDate

class GetBookingPharmacyAvailabilityCommandImpl(
    private val serviceFactory: ServiceFactory
) : GetAvailableDatesCommand {

    override suspend fun execute(serviceId: String, date: LocalDate?): Result<List<LocalDate>> {
        return catchErrorsGettingResult {
            val response = serviceFactory
                .createServiceAsync(ServicesApi::class.java)
                .servicesBookingBookingIdAvailabilityGet(
                    serviceId,
                    date
                )
            // Only the mapping of the response is guarded here. An exception from the request
            // above falls outside this try and is left to catchErrorsGettingResult.
            try {
                if (response.isSuccessful) {
                    // A Unit result type carries no body
                    if (List::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as List<LocalDate>)
                    } else {
                        Result.success(response.body() as List<LocalDate>)
                    }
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
