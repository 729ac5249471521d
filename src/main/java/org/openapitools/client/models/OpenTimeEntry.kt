/*
 * Maps one opening-hours entry to and from JSON through Gson. The date, from and to values stay
 * plain strings that are never parsed here, closed is a separate flag, and every field may be
 * null.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class OpenTimeEntry (

    @SerializedName("date")
    val date: kotlin.String? = null,

    @SerializedName("from")
    val from: kotlin.String? = null,

    @SerializedName("to")
    val to: kotlin.String? = null,

    @SerializedName("closed")
    val closed: kotlin.Boolean? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
