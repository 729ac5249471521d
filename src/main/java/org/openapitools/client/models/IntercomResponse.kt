package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * key is a var, so reassigning it changes equals and hashCode.
 */
data class IntercomResponse (

    @c_2("key")
    var key: kotlin.String

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
