/*
 * Wraps the JSON "id" array of identifier objects; prescriptions use this type for both patient
 * and origin.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProscriptPrescriptionPatient (

    @SerializedName("id")
    val id: kotlin.collections.List<ProscriptIdentifier>? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
