package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * @param name Medication name
 * @param form Medication form
 * @param fullMedication Full description of medication
 */

data class SelectMedicationRequest (

    /* Medication name */
    @SerializedName("name")
    val name: kotlin.String? = null,

    /* Medication form */
    @SerializedName("form")
    val form: kotlin.String? = null,

    /* Full description of medication */
    @SerializedName("full_medication")
    val fullMedication: kotlin.String? = null

) : Serializable
{
    // Carries name, form and fullMedication only; SelectedMedication adds id, priceInPence and
    // itemId to these same three fields.
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
