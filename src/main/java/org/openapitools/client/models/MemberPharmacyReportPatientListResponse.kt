/*
 * Response that carries a list of report patients together with a total_patients count, which the
 * code does not tie to the list size.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MemberPharmacyReportPatientListResponse(

    @field:SerializedName("total_patients")
    val totalPatients: kotlin.Int? = null,

    @field:SerializedName("patients")
    val patients: kotlin.collections.List<MemberPharmacyReportPatient>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
