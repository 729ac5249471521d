/*
 * Carries one nullable string that Gson maps to and from the JSON key "type", left null when
 * absent.
 */
package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SourceOfFunds (

    @SerializedName("type")
    val type: kotlin.String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
