package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * @param name Medication name
 * @param form Medication form
 * @param fullMedication Full description of medication
 */

data class SelectMedicationRequest (

    /* Medication name */
    @c_2("name")
    val name: kotlin.String? = null,

    /* Medication form */
    @c_2("form")
    val form: kotlin.String? = null,

    /* Full description of medication */
    @c_2("full_medication")
    val fullMedication: kotlin.String? = null

) : Serializable
{
    // Carries name, form and fullMedication only; SelectedMedication adds id, priceInPence and
    // itemId to these same three fields.
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
