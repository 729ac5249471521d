/*
 * Adapts the Checkout SDK's token callback to the app's CardTokenizer.TokenListener, mapping each
 * SDK outcome onto one listener call.
 */
package com.meldenia.prescriptions.engine.api

import com.checkout.android_sdk.CheckoutAPIClient
import com.checkout.android_sdk.Response.CardTokenisationFail
import com.checkout.android_sdk.Response.CardTokenisationResponse
import com.checkout.android_sdk.network.NetworkError
import com.meldenia.prescriptions.engine.util.EngineError

internal class TokenGeneratedAdapter(private val listener: CardTokenizer.TokenListener) :
    CheckoutAPIClient.OnTokenGenerated {

    override fun onTokenGenerated(response: CardTokenisationResponse) {
        listener.onTokenReceived(response.token)
    }

    override fun onError(fail: CardTokenisationFail?) {
        // The fail details are ignored. Every tokenisation failure, null or not, reaches the
        // listener as the Unknown engine error.
        listener.onError(EngineError.Unknown.error)
    }

    override fun onNetworkError(e: NetworkError?) {
        // Network failures map to ConnectionFailed, distinct from the Unknown error above.
        listener.onError(EngineError.ConnectionFailed.error)
    }
}
