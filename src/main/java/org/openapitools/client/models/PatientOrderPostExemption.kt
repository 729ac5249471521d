/*
 * Carries the exemption details of a patient order as an immutable value that Gson maps to and
 * from snake_case JSON keys.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a call with no arguments is valid.
 */
data class PatientOrderPostExemption(
    @SerializedName("code") val code: kotlin.String? = null, // Code for exemption type.
    @SerializedName("name") val name: kotlin.String? = null, // Name of exemption type.
    @SerializedName("number") val number: kotlin.String? = null, // Exemption certificate number.
    @SerializedName("expiry_date") val expiryDate: OffsetDateTime? = null,
    @SerializedName("ni_number") val niNumber: kotlin.String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }
}
