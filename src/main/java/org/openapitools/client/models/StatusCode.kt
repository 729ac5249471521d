package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are mutable and default to 0 and empty text, never null.
 */
data class StatusCode (

    @c_2("id")
    var id: kotlin.Int = 0,

    @c_2("display_text")
    var displayText: kotlin.String = ""

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
