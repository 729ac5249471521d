/*
 * Creates a booking and returns its booking id. The request is built first, with serviceTypeTitle
 * used when serviceName is null. It is then sent with servicesBookingPost on a ServicesApi client
 * from serviceFactory. A successful body becomes the result, an error status becomes the failure
 * from fromResponse, and an exception thrown while mapping is logged and becomes
 * EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.booking

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.ServicesApi
import org.openapitools.client.models.CreateBookingRequest
import org.openapitools.client.models.CreateBookingResponse
import retrofit2.Response

class CreateBookingCommandImpl(private val serviceFactory: ServiceFactory) :
    ConfirmBookingCommand {
    override suspend fun execute(
        pharmacyServiceId: String,
        pharmacyId: String,
        serviceTypeTitle: String, serviceName: String?
    ): Result<String> {
        // Without a service name the type title stands in for it
        val request = CreateBookingRequest(
            pharmacyServiceId = pharmacyServiceId,
            pharmacyId = pharmacyId,
            serviceTypeTitle = serviceTypeTitle,
            serviceName = serviceName ?: serviceTypeTitle
        )
        return catchErrorsGettingResult {
            val api = serviceFactory.createServiceAsync(ServicesApi::class.java)
            val response: Response<CreateBookingResponse> = api
                .servicesBookingPost(createBookingRequest = request)
            val result: Result<CreateBookingResponse> = try {
                if (response.isSuccessful) {
                    // CreateBookingResponse is not a supertype of Unit, so this check is false and
                    // the else branch casts the body; a null body fails that cast and is caught as
                    // EngineError.Unknown.
                    if (CreateBookingResponse::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as CreateBookingResponse)
                    } else {
                        Result.success(response.body() as CreateBookingResponse)
                    }
                } else {
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
            // map runs only on a success, so a failure passes through unchanged while a success
            // becomes the bookingId string.
            result
                .map { response ->
                    response.bookingId
                }
        }
    }
}
