package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 
 * @param coopOrderId Order number
 * @param omsOrderId OMS order number
 */


data class TestSupportManualOrderPost200Response (
    /* Order number */
    @SerializedName("coop_order_id")
    val coopOrderId: kotlin.String? = null,
    /* OMS order number */
    @SerializedName("oms_order_id")
    val omsOrderId: kotlin.String? = null
) : Serializable {
    /**
     * Both order numbers may be null, and a changed value here breaks reading earlier serialized
     * responses.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
