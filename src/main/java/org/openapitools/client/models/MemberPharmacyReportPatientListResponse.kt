package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Nothing here ties totalPatients to patients.size, and either may be null.
 */
data class MemberPharmacyReportPatientListResponse(

    @field:c_2("total_patients")
    val totalPatients: kotlin.Int? = null,

    @field:c_2("patients")
    val patients: kotlin.collections.List<MemberPharmacyReportPatient>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
