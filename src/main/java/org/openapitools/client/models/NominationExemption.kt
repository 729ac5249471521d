/*
 * Holds one exemption option, mapped by Gson from the JSON keys id, code and display_text, with
 * all three mutable and declared non-null.
 */
package org.openapitools.client.models

import java.io.Serializable

data class NominationExemption (
    @com.google.gson.annotations.SerializedName("id") 
    var id: kotlin.Int,
    @com.google.gson.annotations.SerializedName("code") 
    var code: kotlin.String,
    @com.google.gson.annotations.SerializedName("display_text") 
    var displayText: kotlin.String
) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
