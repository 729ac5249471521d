package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * prescriptionOrigin reuses ProscriptPrescriptionPatient, so it carries only an identifier list,
 * the same shape as patient.
 */
data class ProscriptPrescription (

    @c_2("treatmentType")
    val treatmentType: kotlin.String? = null,

    @c_2("patient")
    val patient: ProscriptPrescriptionPatient? = null,

    @c_2("prescriptionOrigin")
    val prescriptionOrigin: ProscriptPrescriptionPatient? = null,

    @c_2("items")
    val items: kotlin.collections.List<ProscriptPrescriptionItemsInner>? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
