/*
 * Response that wraps the medication names read from the JSON key names, which stays null when the
 * key is absent.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationNamesResponse(

    @field:SerializedName("names")
    val names: kotlin.collections.List<kotlin.String>? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
