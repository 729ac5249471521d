package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so this request can be built with no arguments.
 */
data class CardTokenisationRequest (

    @c_2("payment_session")
    val paymentSession: Session? = null,

    @c_2("source_of_funds")
    val sourceOfFunds: SourceOfFunds? = null,

    @c_2("checkout_token")
    val checkoutToken: String? = null
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
