/*
 * Request body holding one required email address, which is sent as the JSON field email.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LinkedPatientDetailsRequest (

    @SerializedName("email")
    val email: kotlin.String

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
