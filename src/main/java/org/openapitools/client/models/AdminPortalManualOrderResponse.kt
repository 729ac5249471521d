/*
 * Gson reply to a manual order, carrying the oms_order_id value, which is null when absent.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AdminPortalManualOrderResponse (

    @SerializedName("oms_order_id")
    val omsOrderId: kotlin.String? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
