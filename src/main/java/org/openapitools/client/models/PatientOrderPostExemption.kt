package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields default to null, so an empty instance is valid, and equality compares all five.
 */
data class PatientOrderPostExemption(
    @c_2("code") val code: kotlin.String? = null, // Code for exemption type.
    @c_2("name") val name: kotlin.String? = null, // Name of exemption type.
    @c_2("number") val number: kotlin.String? = null, // Exemption certificate number.
    @c_2("expiry_date") val expiryDate: OffsetDateTime? = null,
    @c_2("ni_number") val niNumber: kotlin.String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }
}
