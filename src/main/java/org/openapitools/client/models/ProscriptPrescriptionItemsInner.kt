package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Serializing an item also serializes medication, which is likewise Serializable.
 */
data class ProscriptPrescriptionItemsInner (

    @c_2("itemIndex")
    val itemIndex: kotlin.Int? = null,

    @c_2("medication")
    val medication: ProscriptPrescriptionItemsInnerMedication? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
