/*
 * Gson model for a locked-account reply; lockedUntil stays null when the JSON omits locked_until.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AccountLockedResponse (

    @SerializedName("locked_until")
    val lockedUntil: kotlin.String? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
