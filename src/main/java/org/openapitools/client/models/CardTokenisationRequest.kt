/*
 * Bundles a payment Session, a SourceOfFunds and a checkout token string. Each is optional and
 * defaults to null, so callers can set any subset of them.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CardTokenisationRequest (

    @SerializedName("payment_session")
    val paymentSession: Session? = null,

    @SerializedName("source_of_funds")
    val sourceOfFunds: SourceOfFunds? = null,

    @SerializedName("checkout_token")
    val checkoutToken: String? = null
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
