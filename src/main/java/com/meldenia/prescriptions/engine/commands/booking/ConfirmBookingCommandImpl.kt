/*
 * Confirms one booking by calling servicesBookingBookingIdConfirmPatch on a ServicesApi client
 * from serviceFactory and maps the response to Result<Unit>. A successful status gives success, an
 * error status gives the failure that fromResponse builds, and an exception thrown while mapping
 * is logged and becomes EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.ServicesApi
import retrofit2.Response

class ConfirmBookingCommandImpl(private val serviceFactory: ServiceFactory) :
    DeleteBookingCommand {
    override suspend fun execute(bookingId: String): Result<Unit> =
        catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(ServicesApi::class.java)
            val response: Response<Unit> = api
                .servicesBookingBookingIdConfirmPatch(bookingId = bookingId)
            try {
                if (response.isSuccessful) {
                    // A Unit response carries no body to read
                    if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit)
                    } else {
                        Result.success(response.body() as Unit)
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
