/*
 * Gson flags for auto postage; a null flag means the key was absent, and callers must treat that
 * separately from false.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AdminPortalAutoPostage (

    @SerializedName("enabled")
    val enabled: kotlin.Boolean? = null,

    @SerializedName("is24_hr")
    val is24Hr: kotlin.Boolean? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
