/*
 * Wraps one Session under the JSON key "session" so Gson can map a response body.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PaymentSession (

    @SerializedName("session")
    val session: Session

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
