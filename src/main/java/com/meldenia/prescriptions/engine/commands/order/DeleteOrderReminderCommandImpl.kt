/*
 * Cancels an order by passing its id to the patient API's order-reminder delete call. The HTTP
 * response becomes a Result<Unit>: a failed status becomes an error built from the response, and
 * an exception while converting is logged and becomes EngineError.Unknown.
 */
package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import org.openapitools.client.apis.PatientApi

class DeleteOrderReminderCommandImpl(
    private val serviceFactory: ServiceFactory
) : CancelOrderCommand {

    override suspend fun cancelOrder(orderId: String): Result<Unit> = catchErrorsGettingResult {
        val service = serviceFactory.createServiceAsync(PatientApi::class.java)

        val response = service.patientsOrdersRemindersDelete(
            orderId
        )

        // Only the conversion of the response is inside this try; an exception from creating the
        // service or making the call reaches catchErrorsGettingResult instead.
        try {
            if (response.isSuccessful) {
                // Unit is always assignable from itself, so a successful response gives
                // Result.success(Unit) and the body is never read.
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
