/*
 * Holds a Google Pay token's signature, protocol version and signed message as three required
 * strings, each mapped to the camelCase JSON key of the same name.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GooglePayTokenData (

    @SerializedName("signature")
    val signature: kotlin.String,

    @SerializedName("protocolVersion")
    val protocolVersion: kotlin.String,

    @SerializedName("signedMessage")
    val signedMessage: kotlin.String

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
