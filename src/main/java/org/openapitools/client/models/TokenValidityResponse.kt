/*
 * Response body giving how long a one-time code stays valid; a missing expiry_in_mins leaves the
 * field null.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Answer to a request for a one-time code.
 * @param expiryInMins Minutes the code sent stays valid
 */

data class TokenValidityResponse (

    /* Minutes the code sent stays valid */
    @SerializedName("expiry_in_mins")
    val expiryInMins: kotlin.Int? = null

) : Serializable {
    companion object {
        /**
         * Fixed serial version for Java serialisation.
         */
        private const val serialVersionUID: Long = 123
    }
}
