/*
 * Holds the detail view of one service as Gson reads it from JSON, with each property bound to a
 * snake_case key through @SerializedName. It also implements java.io.Serializable so instances can
 * pass through Java serialization.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin adds a no-argument constructor that Gson can call; a
 * key missing from the JSON leaves its property null, so callers must handle null on each field.
 */
data class AdminPortalServicesDetailResponse(
    @SerializedName("id") val id: kotlin.String? = null,
    @SerializedName("service_type_title") val serviceTypeTitle: kotlin.String? = null,
    @SerializedName("service_name") val serviceName: kotlin.String? = null,
    @SerializedName("service_type_description") val serviceTypeDescription: kotlin.String? = null,
    @SerializedName("service_description") val serviceDescription: kotlin.String? = null,
    @SerializedName("service_category_title") val serviceCategoryTitle: kotlin.String? = null,
    @SerializedName("service_type_icon") val serviceTypeIcon: kotlin.String? = null,
    @SerializedName("service_type_heading") val serviceTypeHeading: kotlin.String? = null,
    @SerializedName("service_additional_info_text") val serviceAdditionalInfoText: kotlin.String? = null,
    @SerializedName("service_additional_info_content") val serviceAdditionalInfoContent: kotlin.String? = null,
    @SerializedName("has_health_id") val hasHealthId: kotlin.String? = null,
    @SerializedName("has_health_name") val hasHealthName: kotlin.String? = null,
    @SerializedName("active") val active: kotlin.Boolean? = null,
    @SerializedName("last_updated") val lastUpdated: kotlin.String? = null,
    @SerializedName("last_updated_by") val lastUpdatedBy: kotlin.String? = null
) : Serializable {

    companion object {
        /**
         * Java serialization checks this value when reading a stream, and changing it makes
         * earlier serialized instances fail to load.
         */
        private const val serialVersionUID: Long = 123
    }
}
