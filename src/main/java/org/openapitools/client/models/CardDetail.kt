/*
 * Holds four required, mutable card strings (type, number, expiry and token), each mapped by Gson
 * to the JSON key of the same name.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CardDetail (

    @SerializedName("type")
    var type: String,

    @SerializedName("number")
    var number: String,

    @SerializedName("expiry")
    var expiry: String,

    @SerializedName("token")
    var token: String
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
