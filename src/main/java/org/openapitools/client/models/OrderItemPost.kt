package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * name, courseId and dosage are required. A non-null itemPrice must itself be Serializable, or
 * serializing this object fails.
 */
data class OrderItemPost (

    @c_2("name")
    private val name: kotlin.String,

    @c_2("course_id")
    private val courseId: kotlin.String,

    @c_2("dosage")
    private val dosage: kotlin.String,

    @c_2("item_price")
    private val itemPrice: org.openapitools.client.models.MedicationCoursePrice? = null,

    @c_2("item_id")
    private val itemId: kotlin.String? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
