package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

data class OrderItem (

    @c_2("course_id")
    private val courseId: kotlin.String? = null,

    @c_2("status")
    private val status: kotlin.String? = null,

    @c_2("instructions")
    private val instructions: kotlin.String? = null,

    @c_2("name")
    private val name: kotlin.String? = null,

    @c_2("match3_status")
    private val match3Status: org.openapitools.client.models.OrderItem.Match3Status? = null,

    @c_2("match3_reason")
    private val match3Reason: org.openapitools.client.models.OrderItem.Match3Reason? = null

) : java.io.Serializable {
    companion object {
        /**
         * A const in the companion becomes a static field of OrderItem. Changing 123 breaks
         * reading earlier serialized instances.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }

    /**
     * Java serialization writes enum constants by name, not by value, so renaming a constant
     * breaks reading stored instances.
     */
    enum class Match3Status(private val value: kotlin.String) {
        @c_2("ADDED") ADDED("ADDED"),@c_2("REMOVED") REMOVED("REMOVED");
    }
    enum class Match3Reason(private val value: kotlin.String) {
        @c_2("AUTO_CREATED") AUTO_CREATED("AUTO_CREATED"),@c_2("MERGED") MERGED("MERGED"),@c_2("NOT_RECEIVED") NOT_RECEIVED("NOT_RECEIVED");
    }

}
