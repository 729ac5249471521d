/*
 * Wraps the list of selected medications found under the JSON key medications, and it is null when
 * not supplied.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GetSelectedMedicationsResponse (

    @SerializedName("medications")
    val medications: kotlin.collections.List<SelectedMedication>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123

    }

}
