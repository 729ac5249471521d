package com.meldenia.prescriptions.engine.api

import androidx.annotation.MainThread
import com.checkout.android_sdk.Request.CardTokenisationRequest
import com.meldenia.prescriptions.utils.async.ResponseError

interface CardTokenizer {

    /**
     * Register the listener before generateToken, because results are only delivered to the
     * registered listener.
     */
    @MainThread
    fun registerTokenListener(listener: TokenListener)

    /**
     * Requests a token for the card described by [request]. The outcome is
     * delivered to the registered [TokenListener].
     *
     * @param request: Object containing card information to tokenise
     */
    fun generateToken(request: CardTokenisationRequest)

    /**
     * Receives either the card token or a ResponseError.
     */
    interface TokenListener {
        fun onTokenReceived(token: String)

        fun onError(error: ResponseError)
    }
}
