/*
 * Carries one user account decoded from JSON by Gson, with null defaults for absent keys and Java
 * serialization support.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * A null patientCount means the key was absent, which differs from a reported zero, and the two
 * verification flags are likewise null rather than false when missing.
 */
data class AdminPortalSingleUserResponse(
    @SerializedName("created_via") val createdVia: kotlin.String? = null,
    @SerializedName("email") val email: kotlin.String? = null,
    @SerializedName("email_verified") val emailVerified: kotlin.Boolean? = null,
    @SerializedName("id") val id: kotlin.String? = null,
    @SerializedName("mobile_number") val mobileNumber: kotlin.String? = null,
    @SerializedName("mobile_number_verified") val mobileNumberVerified: kotlin.Boolean? = null,
    @SerializedName("patient_count") val patientCount: kotlin.Int? = null,
    @SerializedName("selected_pharmacy_ods_code") val selectedPharmacyOdsCode: kotlin.String? = null,
    @SerializedName("selected_pharmacy_name") val selectedPharmacyName: kotlin.String? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
