package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four fields are required, non-null and reassignable after construction.
 */
data class CardDetail (

    @c_2("type")
    var type: String,

    @c_2("number")
    var number: String,

    @c_2("expiry")
    var expiry: String,

    @c_2("token")
    var token: String
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
