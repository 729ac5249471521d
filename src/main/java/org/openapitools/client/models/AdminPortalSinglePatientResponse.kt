package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Java serialization fails with NotSerializableException when gpRegisteredAddress is set and
 * Address is not Serializable. OffsetDateTime is Serializable.
 */
data class AdminPortalSinglePatientResponse(
    @c_2("id") val id: kotlin.String? = null,
    @c_2("first_name") val firstName: kotlin.String? = null,
    @c_2("last_name") val lastName: kotlin.String? = null,
    @c_2("date_of_birth") val dateOfBirth: java.time.OffsetDateTime? = null,
    @c_2("nhs_number") val nhsNumber: kotlin.String? = null,
    @c_2("gp_ods_code") val gpOdsCode: kotlin.String? = null,
    @c_2("coop_user_id") val coopUserId: kotlin.String? = null,
    @c_2("gp_registered_address") val gpRegisteredAddress: Address? = null,
    @c_2("primary_patient") val primaryPatient: kotlin.Boolean? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
