/*
 * Holds patient details in reassignable properties that Gson maps to snake_case JSON keys.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

/**
 * The first four properties are required and the rest default to null; since each var feeds equals
 * and hashCode, reassigning one after storing the instance in a hash set or as a hash map key
 * makes it unfindable there.
 */
data class PatientPost(
    @SerializedName("first_name") var firstName: kotlin.String,
    @SerializedName("last_name") var lastName: kotlin.String,
    @SerializedName("date_of_birth") var dateOfBirth: LocalDate,
    @SerializedName("gp_registered_postcode") var gpRegisteredPostcode: kotlin.String,
    @SerializedName("id") var id: kotlin.Int? = null,
    @SerializedName("created_at") var createdAt: OffsetDateTime? = null,
    @SerializedName("updated_at") var updatedAt: OffsetDateTime? = null,
    @SerializedName("exempt") var exempt: kotlin.Boolean? = null,
    @SerializedName("exemption_id") var exemptionId: kotlin.Int? = null,
    @SerializedName("exemption_extra_details") var exemptionExtraDetails: kotlin.String? = null,
    @SerializedName("exemption_expiry_date") var exemptionExpiryDate: LocalDate? = null,
    @SerializedName("ni_number") var niNumber: kotlin.String? = null,
    @SerializedName("certificate_number") var certificateNumber: kotlin.String? = null
) : Serializable {
    companion object {
        /**
         * Java serialization compares this value when reading, so changing it stops previously
         * serialized instances from being read back.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }
}
