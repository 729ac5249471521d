package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Data class equality compares identifier lists element by element, including order.
 */
data class ProscriptPrescriptionItemsInnerMedication (

    @c_2("identifier")
    val identifier: kotlin.collections.List<ProscriptIdentifier>? = null,

    @c_2("name")
    val name: kotlin.String? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
