/*
 * Pairs an item's medication name with a list of identifier objects; Gson leaves either null, not
 * empty, when its key is absent.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ProscriptPrescriptionItemsInnerMedication (

    @SerializedName("identifier")
    val identifier: kotlin.collections.List<ProscriptIdentifier>? = null,

    @SerializedName("name")
    val name: kotlin.String? = null

) : Serializable
{
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
