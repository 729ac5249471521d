package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so MedicationCourse() with no arguments is valid.
 * Serializing a course also serializes price.
 */
data class MedicationCourse(
    @c_2("course_id")
    val courseId: String? = null,
    @c_2("item_id")
    val itemId: String? = null,
    @c_2("full_name")
    val fullName: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("dosage")
    val dosage: String? = null,
    @c_2("can_be_requested")
    val canBeRequested: Boolean? = null,
    @c_2("is_contraceptive")
    val isContraceptive: Boolean? = null,
    @c_2("price")
    val price: MedicationCoursePrice? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
