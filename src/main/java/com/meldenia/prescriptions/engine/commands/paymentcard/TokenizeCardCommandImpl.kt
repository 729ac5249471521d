/*
 * Tokenises a card number through the payment API and returns the resulting CardDetail. execute
 * builds the request before anything else. Then, inside catchErrorsGettingResult, it creates a
 * PaymentApi service, posts the request with the ScreenState title and converts the HTTP response
 * into a Result.
 */
package com.meldenia.prescriptions.engine.commands.paymentcard

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.fromResponse
import org.openapitools.client.apis.PaymentApi
import org.openapitools.client.models.CardDetail
import org.openapitools.client.models.CardTokenisationRequest

class TokenizeCardCommandImpl(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : TokenizeCardCommand {

    override suspend fun execute(cardNumber: String): Result<CardDetail> {
        // Only the card number is set; the other two request fields are passed as null.
        val request = CardTokenisationRequest(
            null,
            null,
            cardNumber
        )

        return catchErrorsGettingResult {
            val service = serviceFactory.createServiceAsync(PaymentApi::class.java)
            val response = service.paymentsTokeniseCardPost(
                preferenceRepository.title,
                request
            )
            // Convert the HTTP response into a Result, logging unexpected failures
            try {
                if (response.isSuccessful) {
                    // CardDetail is not assignable from Unit, so a success returns the body. A
                    // null body fails the non-null cast and is caught below as
                    // EngineError.Unknown.
                    if (CardDetail::class.java.isAssignableFrom(Unit::class.java)) {
                        Result.success(Unit as CardDetail)
                    } else {
                        Result.success(response.body() as CardDetail)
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
}
