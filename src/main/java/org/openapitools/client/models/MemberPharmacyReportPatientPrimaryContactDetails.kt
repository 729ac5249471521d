package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 *
 *
 * @param firstName First name
 * @param lastName Last name
 */
data class MemberPharmacyReportPatientPrimaryContactDetails(
    /* First name */
    @SerializedName("first_name") val firstName: kotlin.String? = null,
    /* Last name */
    @SerializedName("last_name") val lastName: kotlin.String? = null
) :
    Serializable {
    /**
     * The serialVersionUID is fixed so earlier serialized instances stay readable. Changing it
     * makes their deserialization fail.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
