package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only courseId is required. match3Status is a plain String, so it is not limited to ADDED or
 * REMOVED.
 */
data class OrderItemGet (

    @c_2("course_id")
    val courseId: kotlin.String,

    @c_2("name")
    val name: kotlin.String? = null,

    @c_2("status")
    val status: kotlin.String? = null,

    @c_2("instructions")
    private val instructions: kotlin.String? = null,

    @c_2("match_3_status")
    val match3Status: kotlin.String? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
