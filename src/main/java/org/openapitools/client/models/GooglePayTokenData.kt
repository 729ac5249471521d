package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are required; none is nullable or has a default.
 */
data class GooglePayTokenData (

    @c_2("signature")
    val signature: kotlin.String,

    @c_2("protocolVersion")
    val protocolVersion: kotlin.String,

    @c_2("signedMessage")
    val signedMessage: kotlin.String

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
