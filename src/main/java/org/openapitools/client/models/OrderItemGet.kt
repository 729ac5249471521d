/*
 * Models an order line as read back: only courseId is required. match3Status uses the JSON key
 * match_3_status and is a plain string, unlike the enum-typed match3_status in OrderItem, so the
 * two classes do not share values.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class OrderItemGet (

    @SerializedName("course_id")
    val courseId: kotlin.String,

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("status")
    val status: kotlin.String? = null,

    @SerializedName("instructions")
    private val instructions: kotlin.String? = null,

    @SerializedName("match_3_status")
    val match3Status: kotlin.String? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
