/*
 * Pairs an integer id with display text, both mutable vars that Gson maps to the "id" and
 * "display_text" keys.
 */
package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class StatusCode (

    @SerializedName("id")
    var id: kotlin.Int = 0,

    @SerializedName("display_text")
    var displayText: kotlin.String = ""

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
