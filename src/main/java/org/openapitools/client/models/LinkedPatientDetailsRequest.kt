package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * email is required and non-null; no format check is made here.
 */
data class LinkedPatientDetailsRequest (

    @c_2("email")
    val email: kotlin.String

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
