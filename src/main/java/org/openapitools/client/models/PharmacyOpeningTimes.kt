/*
 * Holds two optional lists of opening-time entries, normal and additional hours, filled by Gson
 * from JSON; the fields are private, so the getters below are how callers read them.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PharmacyOpeningTimes (

    @SerializedName("normal_hours")
    private val normalHours: List<OpenTimeEntry>? = null,

    @SerializedName("additional_hours")
    private val additionalHours: List<OpenTimeEntry>? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

    /**
     * Returns the stored list itself, or null when the field was left at its default.
     */
    fun getNormalHours(): List<OpenTimeEntry>? {
        return this.normalHours
    }

    fun getAdditionalHours(): List<OpenTimeEntry>? {
        return this.additionalHours
    }
}
