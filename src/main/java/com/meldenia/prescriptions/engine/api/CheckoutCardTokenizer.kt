/*
 * Implements card tokenisation on the Checkout Android SDK client, built once from the application
 * context in the LIVE environment. Registered listeners are wrapped in TokenGeneratedAdapter so
 * SDK callbacks reach the app's listener, and generateToken delegates straight to the client.
 */
package com.meldenia.prescriptions.engine.api

import android.content.Context
import com.checkout.android_sdk.CheckoutAPIClient
import com.checkout.android_sdk.Request.CardTokenisationRequest
import com.checkout.android_sdk.Utils.Environment

internal class CheckoutCardTokenizer(applicationContext: Context) : CardTokenizer {
    private val environment = Environment.LIVE
    private val publicKey = "pk_placeholder"

    private val client = CheckoutAPIClient(
        applicationContext,
        publicKey,
        environment
    )

    override fun registerTokenListener(listener: CardTokenizer.TokenListener) {
        // Register before calling generateToken, because results are delivered only to this
        // adapter.
        client.setTokenListener(TokenGeneratedAdapter(listener))
    }

    override fun generateToken(request: CardTokenisationRequest) = client.generateToken(request)
}
