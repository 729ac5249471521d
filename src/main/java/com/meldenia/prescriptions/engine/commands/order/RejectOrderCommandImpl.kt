/*
 * Rejects an order by posting a PatientOrderRejectionsRequest for its id to the patient API. The
 * ScreenState title is sent as the device token, with API version v2. The result is a
 * Result<Unit>: success on a successful status, and otherwise an error built from the response. If
 * converting the response throws, the result is EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.PatientOrderRejectionsRequest

class RejectOrderCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : DeleteOrderCommand {

    override suspend fun deleteOrder(orderId: String): Result<Unit> {
        // The rejection body carries only the order id and is built before the service is created.
        val rejection = PatientOrderRejectionsRequest(orderId)

        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(PatientApi::class.java)

            val response = service.patientsOrdersRejectionPost(
                deviceToken = preferenceRepository.title,
                request = rejection,
                apiVersion = "v2"
            )

            // Only the conversion of the response is guarded here; an exception from the call
            // itself is left to catchErrorsGettingResult.
            try {
                if (response.isSuccessful) {
                    // Unit is always assignable from itself, so a successful response gives
                    // Result.success(Unit) without reading the body.
                    if (Unit::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit)
                    } else {
                        Result.success(response.body() as Unit)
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
