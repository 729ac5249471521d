/*
 * Holds a dispatch-orders reply. Gson reads its single JSON field "count" into an optional
 * BigDecimal.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class DispatchOrdersResponse (

    @SerializedName("count")
    private val count: BigDecimal? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
