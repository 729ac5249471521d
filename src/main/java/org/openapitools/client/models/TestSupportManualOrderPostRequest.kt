package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 
 * @param orderItemNames List of order item names to include in a new OMS order.
 */


data class TestSupportManualOrderPostRequest (
    /* List of order item names to include in a new OMS order. */
    @SerializedName("order_item_names")
    val orderItemNames: kotlin.collections.List<kotlin.String>? = null
) : Serializable {
    /**
     * Serializing succeeds only if the List held in orderItemNames is itself Serializable. Null is
     * allowed.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
