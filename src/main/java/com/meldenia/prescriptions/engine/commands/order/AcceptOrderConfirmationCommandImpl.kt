/*
 * Confirms an order session through PatientApi's order-confirmation endpoint and maps the HTTP
 * response to a Result<OrderResponse>. The device token is read from the ScreenState title on each
 * call, and unlike the accept-order and reminder requests, no apiVersion argument is passed.
 * Successful responses yield the body, failed statuses go through fromResponse, and exceptions
 * thrown while reading the response are logged and become EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.OrderResponse

internal class AcceptOrderConfirmationCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : OrderConfirmationCommand {
    override suspend fun execute(requestId: String): Result<OrderResponse> =
        catchErrorsGettingResult {

            // requestId is sent as the cko-session-id query value. Exceptions from this call are outside
            // the try and left to catchErrorsGettingResult.
            val response = serviceFactory.createServiceAsync(PatientApi::class.java)
                .patientsOrderConfirmationPost(
                    deviceToken = preferenceRepository.title,
                    ckoSessionId = requestId
                )
            try {
                if (response.isSuccessful) {
                    // Unit is returned without reading the body only when Unit's class is
                    // assignable to OrderResponse.
                    if (OrderResponse::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as OrderResponse)
                    } else {
                        // A missing body fails the cast and ends up in the catch below
                        Result.success(response.body() as OrderResponse)
                    }
                } else {
                    // For a non-success status the body is never cast, and fromResponse builds the
                    // failure.
                    Result.failure(response.fromResponse())
                }
            } catch (e: Exception) {
                // The tag and the exception text are logged, but the returned failure carries only
                // EngineError.Unknown.
                Logger.log("ResponseToResult", e.toString())
                Result.failure(EngineError.Unknown.error)
            }
        }

}
