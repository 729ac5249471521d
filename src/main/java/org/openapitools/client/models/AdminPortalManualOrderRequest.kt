package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializing fails with NotSerializableException unless DimecPharmacyAddress is Serializable too.
 */
data class AdminPortalManualOrderRequest (

    @c_2("delivery_type")
    var deliveryType: kotlin.String,

    @c_2("delivery_address")
    var deliveryAddress: DimecPharmacyAddress,

    @c_2("order_notes")
    var orderNotes: kotlin.String? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
