/*
 * Contract for a Google Pay flow. It decides whether to show the button, starts a payment for an
 * amount, and passes the returned payment data as JSON to a registered listener.
 */
package com.meldenia.prescriptions.engine.googlepay

import android.content.Intent
import com.meldenia.prescriptions.engine.googlepay.model.TransactionInfo
import org.json.JSONObject

interface GooglePayWrapper {

    suspend fun isGooglePayButtonAllowed(): Result<Boolean>
    fun requestPayment(amount: Double, priceStatus: TransactionInfo.TotalPriceStatus)
    fun onActivityResult(data: Intent, resultCode: Int)
    fun setResultListener(listener: PaymentResultListener)

    interface PaymentResultListener {
        fun onResult(result: JSONObject)
    }

}
