package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * The payment fields have no defaults and must be passed even as null; none is required to be
 * non-null.
 */
data class PatientsAcceptOrderPost(
    @c_2("order_id") val orderId: kotlin.String,
    @c_2("total_amount") val totalAmount: MonetaryAmount,
    @c_2("card_token") val cardToken: String?,
    @c_2("apple_pay_token_data") val applePayTokenData: ApplePayTokenData?,
    @c_2("google_pay_token_data") val googlePayTokenData: GooglePayTokenData?
) : Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }
}
