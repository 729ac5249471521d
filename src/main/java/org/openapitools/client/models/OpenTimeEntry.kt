package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * closed is nullable, so it holds three states: true, false or null.
 */
data class OpenTimeEntry (

    @c_2("date")
    val date: kotlin.String? = null,

    @c_2("from")
    val from: kotlin.String? = null,

    @c_2("to")
    val to: kotlin.String? = null,

    @c_2("closed")
    val closed: kotlin.Boolean? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
