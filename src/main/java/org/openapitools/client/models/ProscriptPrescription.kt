/*
 * Gson maps a prescription JSON object onto this data class, nesting patient, origin and item
 * objects; every property defaults to null, so absent keys stay null.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProscriptPrescription (

    @SerializedName("treatmentType")
    val treatmentType: kotlin.String? = null,

    @SerializedName("patient")
    val patient: ProscriptPrescriptionPatient? = null,

    @SerializedName("prescriptionOrigin")
    val prescriptionOrigin: ProscriptPrescriptionPatient? = null,

    @SerializedName("items")
    val items: kotlin.collections.List<ProscriptPrescriptionItemsInner>? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
