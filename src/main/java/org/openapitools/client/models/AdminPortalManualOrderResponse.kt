package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class AdminPortalManualOrderResponse (

    @c_2("oms_order_id")
    val omsOrderId: kotlin.String? = null

)  : Serializable {
    /**
     * Changing this UID breaks deserializing instances written with the old value.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
