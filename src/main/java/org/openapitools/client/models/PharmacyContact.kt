package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only phoneNumber is public; the private fields still count in equals, hashCode and toString.
 */
data class PharmacyContact (

    @c_2("phone_number")
    val phoneNumber: String? = null,

    @c_2("fax_number")
    private val faxNumber: String? = null,

    @c_2("email")
    private val email: String? = null,

    @c_2("website")
    private val website: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
