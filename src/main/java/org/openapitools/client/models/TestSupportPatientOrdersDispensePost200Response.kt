package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 
 * @param dispensedOrderCount Number of orders updated to Dispensed
 */


data class TestSupportPatientOrdersDispensePost200Response (
    /* Number of orders updated to Dispensed */
    @SerializedName("dispensed_order_count")
    val dispensedOrderCount: kotlin.Int? = null
) : Serializable {
    /**
     * The count defaults to null, which is distinct from a count of zero.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
