/*
 * Mutable request body for a manual admin order; deliveryType and deliveryAddress are required in
 * Kotlin, and orderNotes is optional.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Java serialization also writes deliveryAddress, so its type must be Serializable too.
 */
data class AdminPortalManualOrderRequest (

    @SerializedName("delivery_type")
    var deliveryType: kotlin.String,

    @SerializedName("delivery_address")
    var deliveryAddress: DimecPharmacyAddress,

    @SerializedName("order_notes")
    var orderNotes: kotlin.String? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
