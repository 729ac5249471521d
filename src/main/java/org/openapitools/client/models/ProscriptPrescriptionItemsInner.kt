/*
 * Holds one prescription item: its JSON index and nested medication, both null when the keys are
 * missing; Serializable alongside its parent.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProscriptPrescriptionItemsInner (

    @SerializedName("itemIndex")
    val itemIndex: kotlin.Int? = null,

    @SerializedName("medication")
    val medication: ProscriptPrescriptionItemsInnerMedication? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
