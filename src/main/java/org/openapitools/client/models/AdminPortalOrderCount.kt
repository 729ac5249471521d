/*
 * Gson pair of an order status and its count; BigDecimal keeps the JSON number exact, including
 * any fractional part.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class AdminPortalOrderCount (

    @SerializedName("status")
    val status: kotlin.String? = null,

    @SerializedName("count")
    val count: BigDecimal? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
