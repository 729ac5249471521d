package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName as c_2

/**
 * BigDecimal equality depends on scale, so a count of 5 and one of 5.0 are unequal.
 */
data class AdminPortalOrderCount (

    @c_2("status")
    val status: kotlin.String? = null,

    @c_2("count")
    val count: BigDecimal? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
