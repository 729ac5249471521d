/*
 * Carries one patient record decoded from JSON by Gson, with null defaults for absent keys and
 * Java serialization support.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Java serialization of this object succeeds only if a non-null gpRegisteredAddress is itself
 * Serializable, since the nested Address is written along with it.
 */
data class AdminPortalSinglePatientResponse(
    @SerializedName("id") val id: kotlin.String? = null,
    @SerializedName("first_name") val firstName: kotlin.String? = null,
    @SerializedName("last_name") val lastName: kotlin.String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: java.time.OffsetDateTime? = null,
    @SerializedName("nhs_number") val nhsNumber: kotlin.String? = null,
    @SerializedName("gp_ods_code") val gpOdsCode: kotlin.String? = null,
    @SerializedName("coop_user_id") val coopUserId: kotlin.String? = null,
    @SerializedName("gp_registered_address") val gpRegisteredAddress: Address? = null,
    @SerializedName("primary_patient") val primaryPatient: kotlin.Boolean? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
