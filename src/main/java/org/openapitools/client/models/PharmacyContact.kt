/*
 * Holds a pharmacy's contact details for Gson to read from or write to JSON, with each optional
 * field bound to its snake_case key by annotation.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PharmacyContact (

    @SerializedName("phone_number")
    val phoneNumber: String? = null,

    @SerializedName("fax_number")
    private val faxNumber: String? = null,

    @SerializedName("email")
    private val email: String? = null,

    @SerializedName("website")
    private val website: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
