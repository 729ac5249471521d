/*
 * Holds a service type record; id, title and description are required, while heading text,
 * position, additional-info link text and content, and the last-update fields are optional, and
 * each is bound to its snake_case JSON key for Gson.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Unlike the service record, position is optional here and nullable.
 */
data class PharmacyServiceTypeEntity (

    @SerializedName("id")
    private var id: String,

    @SerializedName("title")
    private var title: String,

    @SerializedName("description")
    private var description: String,

    @SerializedName("service_heading_text")
    private var serviceHeadingText: String? = null,

    @SerializedName("position")
    private var position: Int? = null,

    @SerializedName("additional_info_link_text")
    private var additionalInfoLinkText: String? = null,

    @SerializedName("additional_info_content")
    private var additionalInfoContent: String? = null,

    @SerializedName("last_updated")
    private var lastUpdated: String? = null,

    @SerializedName("last_updated_by")
    private var lastUpdatedBy: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
