/*
 * Represents an order line as a Gson-mapped body whose fields are all optional. The two match3
 * fields are typed as nested enums rather than strings, so Kotlin code can set only the listed
 * constants.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class OrderItem (

    @SerializedName("course_id")
    private val courseId: kotlin.String? = null,

    @SerializedName("status")
    private val status: kotlin.String? = null,

    @SerializedName("instructions")
    private val instructions: kotlin.String? = null,

    @SerializedName("name")
    private val name: kotlin.String? = null,

    @SerializedName("match3_status")
    private val match3Status: org.openapitools.client.models.OrderItem.Match3Status? = null,

    @SerializedName("match3_reason")
    private val match3Reason: org.openapitools.client.models.OrderItem.Match3Reason? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

    enum class Match3Status(private val value: kotlin.String) {
        @SerializedName("ADDED") ADDED("ADDED"),@SerializedName("REMOVED") REMOVED("REMOVED");
    }
    enum class Match3Reason(private val value: kotlin.String) {
        @SerializedName("AUTO_CREATED") AUTO_CREATED("AUTO_CREATED"),@SerializedName("MERGED") MERGED("MERGED"),@SerializedName("NOT_RECEIVED") NOT_RECEIVED("NOT_RECEIVED");
    }

}
