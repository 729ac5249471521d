/*
 * Carries an order id and total amount with three optional payment fields, mapped by Gson to
 * snake_case JSON keys.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * The payment fields have no defaults, so every call must pass them, even as null.
 */
data class PatientsAcceptOrderPost(
    @SerializedName("order_id") val orderId: kotlin.String,
    @SerializedName("total_amount") val totalAmount: MonetaryAmount,
    @SerializedName("card_token") val cardToken: String?,
    @SerializedName("apple_pay_token_data") val applePayTokenData: ApplePayTokenData?,
    @SerializedName("google_pay_token_data") val googlePayTokenData: GooglePayTokenData?
) : Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }
}
