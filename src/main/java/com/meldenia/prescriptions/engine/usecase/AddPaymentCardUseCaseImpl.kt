/*
 * Turns raw card details into a CardDetail by wrapping a callback-based tokenizer in a suspend
 * call. The caller suspends while a listener is registered and a token request is sent. A received
 * token is then exchanged through TokenizeCardCommand in a coroutine on a private main-thread
 * scope, and that command's Result resumes the caller. A tokenizer error resumes the caller
 * straight away with a failure.
 */
package com.meldenia.prescriptions.engine.usecase

import com.checkout.android_sdk.Request.CardTokenisationRequest
import com.meldenia.prescriptions.engine.api.CardTokenizer
import com.meldenia.prescriptions.engine.commands.paymentcard.TokenizeCardCommand
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.getTwoDigitYear
import java.time.LocalDate
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.openapitools.client.models.CardDetail

class AddPaymentCardUseCaseImpl(
    private val tokenizeCardCommand: TokenizeCardCommand,
    private val checkoutAPIClient: CardTokenizer,
) : CardDetailUseCase {

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override suspend fun fetchCardDetail(
        pan: String,
        cvv: String,
        expiryDate: LocalDate
    ): Result<CardDetail> = suspendCancellableCoroutine { continuation ->

        checkoutAPIClient.registerTokenListener(object :
            CardTokenizer.TokenListener {

            override fun onTokenReceived(token: String) {
                scope.launch {
                    val result = tokenizeCardCommand.execute(token)
                    continuation.resume(result)
                }
            }

            override fun onError(error: ResponseError) {
                continuation.resume(Result.failure(error))
            }
        })

        // The month is converted with no zero padding, so a March expiry is sent as "3".
        val request = CardTokenisationRequest(
            pan,
            "",
            expiryDate.monthValue.toString(),
            expiryDate.getTwoDigitYear().toString(),
            cvv,
        )

        // Called only after the listener is registered, so a token or error reported at once still
        // reaches it.
        checkoutAPIClient.generateToken(request)
    }
}
