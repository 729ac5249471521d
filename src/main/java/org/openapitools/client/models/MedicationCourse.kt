/*
 * Represents one medication course that Gson maps from snake_case JSON keys onto camelCase
 * properties. Every property is nullable and defaults to null, so a missing key reads as null
 * rather than failing. The price is nested as a MedicationCoursePrice object.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class MedicationCourse(
    @SerializedName("course_id")
    val courseId: String? = null,
    @SerializedName("item_id")
    val itemId: String? = null,
    @SerializedName("full_name")
    val fullName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("dosage")
    val dosage: String? = null,
    @SerializedName("can_be_requested")
    val canBeRequested: Boolean? = null,
    @SerializedName("is_contraceptive")
    val isContraceptive: Boolean? = null,
    @SerializedName("price")
    val price: MedicationCoursePrice? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable across builds while
         * the field layout stays compatible.
         */
        private const val serialVersionUID: Long = 123
    }
}
