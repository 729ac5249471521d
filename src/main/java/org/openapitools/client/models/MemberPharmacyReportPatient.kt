/*
 * Describes one patient row of the member pharmacy report: identity, NHS number, address, phone,
 * registration and last order dates, churn alert level, and whether the patient is primary, with
 * separate primary contact details.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Nothing here checks the contents: churn_alert_level is an unbounded Int and nhs_number an
 * unvalidated string, both null when absent.
 */
data class MemberPharmacyReportPatient(

    @field:SerializedName("patient_id")
    val patientId: kotlin.String? = null,

    @field:SerializedName("first_name")
    val firstName: kotlin.String? = null,

    @field:SerializedName("last_name")
    val lastName: kotlin.String? = null,

    @field:SerializedName("address")
    val address: DimecPharmacyAddress? = null,

    @field:SerializedName("nhs_number")
    val nhsNumber: kotlin.String? = null,

    @field:SerializedName("registration_date")
    val registrationDate: java.time.LocalDate? = null,

    @field:SerializedName("last_order_date")
    val lastOrderDate: java.time.LocalDate? = null,

    @field:SerializedName("churn_alert_level")
    val churnAlertLevel: kotlin.Int? = null,

    @field:SerializedName("phone_number")
    val phoneNumber: kotlin.String? = null,

    @field:SerializedName("primary_patient")
    val primaryPatient: kotlin.Boolean? = null,

    @field:SerializedName("primary_contact_details")
    val primaryContactDetails: MemberPharmacyReportPatientPrimaryContactDetails? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
