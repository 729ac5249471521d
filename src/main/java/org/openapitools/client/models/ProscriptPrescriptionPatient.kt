package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only an identifier list; prescriptionOrigin uses this same type.
 */
data class ProscriptPrescriptionPatient (

    @c_2("id")
    val id: kotlin.collections.List<ProscriptIdentifier>? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
