/*
 * Fetches the booking pharmacies for a service near a postcode. The postcode has its spaces
 * removed, for example "AB1 2CD" becomes "AB12CD", and is passed to servicesServiceIdPharmaciesGet
 * with true as the third argument. A successful body is cast to List<BookingPharmacy>, an error
 * status becomes the failure from fromResponse, and exceptions become EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.ServicesApi
import org.openapitools.client.models.BookingPharmacy
import retrofit2.Response

class GetBookingPharmaciesCommandImpl(private val serviceFactory: ServiceFactory) :
    GetPharmaciesCommand {
    override suspend fun execute(serviceId: String, postcode: String): Result<List<BookingPharmacy>> =
        catchErrorsGettingResult {

            // Postcodes are sent without spaces
            val cleanedPostcode = postcode.replace(" ", "")
            val api = serviceFactory.createServiceAsync(ServicesApi::class.java)
            val response: Response<List<BookingPharmacy>> = api
                .servicesServiceIdPharmaciesGet(serviceId, cleanedPostcode, true)
            try {
                if (response.isSuccessful) {
                    // Unit does not implement List, so this is false and the body is cast; a null
                    // body fails the cast and ends as EngineError.Unknown, while an empty list is
                    // returned as a success.
                    if (List::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as List<BookingPharmacy>)
                    } else {
                        Result.success(response.body() as List<BookingPharmacy>)
                    }
                } else {
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
}
