/*
 * Carries one message, mapped by Gson to the JSON keys type, start, end and text, where only text
 * may be null.
 */
package org.openapitools.client.models

import java.io.Serializable

data class Message (
    @com.google.gson.annotations.SerializedName("type") 
    var type: kotlin.String,
    @com.google.gson.annotations.SerializedName("start") 
    var start: java.time.OffsetDateTime,
    @com.google.gson.annotations.SerializedName("end") 
    var end: java.time.OffsetDateTime,
    @com.google.gson.annotations.SerializedName("text") 
    var text: kotlin.String?
) : Serializable{
    companion object {
        /**
         * Pinned so that Java serialization matches streams by this number and not by a computed
         * class hash.
         */
        private const val serialVersionUID: Long = 123
    }
}
