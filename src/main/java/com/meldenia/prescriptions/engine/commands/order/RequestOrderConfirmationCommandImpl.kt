/*
 * Fetches an order confirmation from PatientApi and converts the response with toResult. Each call
 * builds a fresh PatientApi service and passes the ScreenState title along with the order id.
 */
package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.api.toResult
import com.meldenia.prescriptions.ui.util.ScreenState
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.OrderResponse

/**
 * A concrete implementation of a [RequestOrderConfirmationCommand].
 *
 * @param preferenceRepository Repository containing information about the state of the app.
 *
 * @see [RequestOrderConfirmationCommand]
 */
internal class RequestOrderConfirmationCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState,
) : RequestOrderConfirmationCommand {

    override suspend fun execute(orderId: String): Result<OrderResponse> =
        catchErrorsGettingResult {
            val apiClient = serviceFactory.createServiceAsync(PatientApi::class.java)
            apiClient.patientsOrderConfirmationGet(preferenceRepository.title, orderId).run {
                // Result.map passes a failure through unchanged but rethrows if the cast fails, so
                // a body of the wrong type escapes to catchErrorsGettingResult instead of becoming
                // a failure here.
                return@catchErrorsGettingResult toResult().map { it as OrderResponse }
            }
        }
}
