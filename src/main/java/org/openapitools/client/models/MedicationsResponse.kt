/*
 * Response that pairs a list of MedicationCourse entries with GPSettings, both optional, so
 * callers must check each for null before use.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationsResponse(

    @field:SerializedName("medications")
    val medications: kotlin.collections.List<MedicationCourse>? = null,

    @field:SerializedName("gp_settings")
    val gpSettings: GPSettings? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
