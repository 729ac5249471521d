package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Arguments used to logged a bag presence at some organization by it's ID.
 *
 * @param orderId Order ID whose bag was seen
 * @param omsOrderId OMS Order ID of the order whose bag was seen
 */

class PortalBagsIdLogBagPresencePostRequest : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

    @SerializedName("order_id")
    lateinit var orderId: kotlin.String

    @SerializedName("oms_order_id")
    lateinit var omsOrderId: kotlin.String

    /**
     * equals, hashCode and toString all read both lateinit fields, so each throws
     * UninitializedPropertyAccessException until orderId and omsOrderId have both been assigned.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PortalBagsIdLogBagPresencePostRequest) return false

        if (orderId != other.orderId) return false
        if (omsOrderId != other.omsOrderId) return false

        return true
    }

    /**
     * Both fields are non-nullable once assigned, so no null fallback applies here.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + omsOrderId.hashCode()

        return result
    }

    override fun toString(): String {
        return "PortalBagsIdLogBagPresencePostRequest(orderId=$orderId, omsOrderId=$omsOrderId)"
    }

}
