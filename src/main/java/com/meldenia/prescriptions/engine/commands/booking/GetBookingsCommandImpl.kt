/*
 * Loads the bookings list through the ServicesApi client and wraps it in a Result. execute gets a
 * new client from serviceFactory and sends servicesBookingsPost with a fixed true argument. It
 * maps the reply three ways: the body on success, a ResponseErrors failure otherwise, and
 * EngineError.Unknown if the mapping throws.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.ServicesApi
import org.openapitools.client.models.Booking

class GetBookingsCommandImpl(
    private val serviceFactory: ServiceFactory
) : GetBookingsCommand {

    override suspend fun execute(): Result<List<Booking>> {
        return catchErrorsGettingResult {
            val response = serviceFactory
                .createServiceAsync(ServicesApi::class.java)
                .servicesBookingsPost(true)
            try {
                if (response.isSuccessful) {
                    // A Unit result type carries no body
                    if (List::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as List<Booking>)
                    } else {
                        Result.success(response.body() as List<Booking>)
                    }
                } else {
                    // A non-successful status is not thrown. ResponseErrors.fromResponse builds
                    // the failure from the response, so callers read the error from the Result.
                    Result.failure(ResponseErrors.fromResponse(response))
                }
            } catch (e: Exception) {
                Logger.error("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }
    }
}
