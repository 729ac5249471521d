package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable with a null default, so any subset of fields, or none, may be set.
 * Readers must null-check each one, including active.
 */
data class AdminPortalServicesDetailResponse(
    @c_2("id") val id: kotlin.String? = null,
    @c_2("service_type_title") val serviceTypeTitle: kotlin.String? = null,
    @c_2("service_name") val serviceName: kotlin.String? = null,
    @c_2("service_type_description") val serviceTypeDescription: kotlin.String? = null,
    @c_2("service_description") val serviceDescription: kotlin.String? = null,
    @c_2("service_category_title") val serviceCategoryTitle: kotlin.String? = null,
    @c_2("service_type_icon") val serviceTypeIcon: kotlin.String? = null,
    @c_2("service_type_heading") val serviceTypeHeading: kotlin.String? = null,
    @c_2("service_additional_info_text") val serviceAdditionalInfoText: kotlin.String? = null,
    @c_2("service_additional_info_content") val serviceAdditionalInfoContent: kotlin.String? = null,
    @c_2("has_health_id") val hasHealthId: kotlin.String? = null,
    @c_2("has_health_name") val hasHealthName: kotlin.String? = null,
    @c_2("active") val active: kotlin.Boolean? = null,
    @c_2("last_updated") val lastUpdated: kotlin.String? = null,
    @c_2("last_updated_by") val lastUpdatedBy: kotlin.String? = null
) : Serializable {

    companion object {
        /**
         * Kept fixed so Java deserialization still accepts streams written before properties were
         * added or removed.
         */
        private const val serialVersionUID: Long = 123
    }
}
