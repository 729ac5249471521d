package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializing fails with NotSerializableException unless address and primaryContactDetails, when
 * set, are Serializable too. The generated toString prints every field, including nhsNumber and
 * phoneNumber.
 */
data class MemberPharmacyReportPatient(

    @field:c_2("patient_id")
    val patientId: kotlin.String? = null,

    @field:c_2("first_name")
    val firstName: kotlin.String? = null,

    @field:c_2("last_name")
    val lastName: kotlin.String? = null,

    @field:c_2("address")
    val address: DimecPharmacyAddress? = null,

    @field:c_2("nhs_number")
    val nhsNumber: kotlin.String? = null,

    @field:c_2("registration_date")
    val registrationDate: java.time.LocalDate? = null,

    @field:c_2("last_order_date")
    val lastOrderDate: java.time.LocalDate? = null,

    @field:c_2("churn_alert_level")
    val churnAlertLevel: kotlin.Int? = null,

    @field:c_2("phone_number")
    val phoneNumber: kotlin.String? = null,

    @field:c_2("primary_patient")
    val primaryPatient: kotlin.Boolean? = null,

    @field:c_2("primary_contact_details")
    val primaryContactDetails: MemberPharmacyReportPatientPrimaryContactDetails? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
