package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so a missing patientCount is null rather than zero, and the
 * verified flags may be null rather than false.
 */
data class AdminPortalSingleUserResponse(
    @c_2("created_via") val createdVia: kotlin.String? = null,
    @c_2("email") val email: kotlin.String? = null,
    @c_2("email_verified") val emailVerified: kotlin.Boolean? = null,
    @c_2("id") val id: kotlin.String? = null,
    @c_2("mobile_number") val mobileNumber: kotlin.String? = null,
    @c_2("mobile_number_verified") val mobileNumberVerified: kotlin.Boolean? = null,
    @c_2("patient_count") val patientCount: kotlin.Int? = null,
    @c_2("selected_pharmacy_ods_code") val selectedPharmacyOdsCode: kotlin.String? = null,
    @c_2("selected_pharmacy_name") val selectedPharmacyName: kotlin.String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
