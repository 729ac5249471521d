/*
 * Deletes a saved payment card through the payment API and reports the outcome as a Result.
 * execute builds a PaymentApi service and sends the card's token with the ScreenState title. It
 * then turns the HTTP response into success or failure. Only the inspection of the response sits
 * inside the local try; creating the service and making the call run directly inside
 * catchErrorsGettingResult.
 */
package com.meldenia.prescriptions.engine.commands.paymentcard

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.PaymentApi
import payment.PaymentCard

class DeleteCardCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : DeleteCardCommand {

    override suspend fun execute(card: PaymentCard): Result<Unit> =
        catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(PaymentApi::class.java)
            val response = service.paymentsCardsDelete(
                card.token,
                preferenceRepository.title
            )
            // Convert the HTTP response into a Result, logging unexpected failures
            try {
                if (response.isSuccessful) {
                    // Unit is assignable from itself, so every successful response yields
                    // Result.success(Unit) without reading the body.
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
