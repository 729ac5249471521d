/*
 * Builds the body for adding an item to an order. Name, courseId and dosage are required
 * constructor arguments, while the price object and itemId may be omitted and default to null.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class OrderItemPost (

    @SerializedName("name")
    private val name: kotlin.String,

    @SerializedName("course_id")
    private val courseId: kotlin.String,

    @SerializedName("dosage")
    private val dosage: kotlin.String,

    @SerializedName("item_price")
    private val itemPrice: org.openapitools.client.models.MedicationCoursePrice? = null,

    @SerializedName("item_id")
    private val itemId: kotlin.String? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
