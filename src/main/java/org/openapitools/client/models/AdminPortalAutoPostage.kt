package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both flags are nullable Booleans, so null stays distinct from false.
 */
data class AdminPortalAutoPostage (

    @c_2("enabled")
    val enabled: kotlin.Boolean? = null,

    @c_2("is24_hr")
    val is24Hr: kotlin.Boolean? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
