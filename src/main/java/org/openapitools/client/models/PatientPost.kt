package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * These fields are vars, and equals and hashCode read them, so changing an instance stored as a
 * hash key makes it unfindable.
 */
data class PatientPost(
    @c_2("first_name") var firstName: kotlin.String,
    @c_2("last_name") var lastName: kotlin.String,
    @c_2("date_of_birth") var dateOfBirth: LocalDate,
    @c_2("gp_registered_postcode") var gpRegisteredPostcode: kotlin.String,
    @c_2("id") var id: kotlin.Int? = null,
    @c_2("created_at") var createdAt: OffsetDateTime? = null,
    @c_2("updated_at") var updatedAt: OffsetDateTime? = null,
    @c_2("exempt") var exempt: kotlin.Boolean? = null,
    @c_2("exemption_id") var exemptionId: kotlin.Int? = null,
    @c_2("exemption_extra_details") var exemptionExtraDetails: kotlin.String? = null,
    @c_2("exemption_expiry_date") var exemptionExpiryDate: LocalDate? = null,
    @c_2("ni_number") var niNumber: kotlin.String? = null,
    @c_2("certificate_number") var certificateNumber: kotlin.String? = null
) : Serializable {
    companion object {
        /**
         * This is fixed so serialization doesn't derive an ID from the class shape.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }
}
