package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * id, title and description are required; position is a nullable Int, so a missing position stays
 * null rather than 0.
 */
data class PharmacyServiceTypeEntity (

    @c_2("id")
    private var id: String,

    @c_2("title")
    private var title: String,

    @c_2("description")
    private var description: String,

    @c_2("service_heading_text")
    private var serviceHeadingText: String? = null,

    @c_2("position")
    private var position: Int? = null,

    @c_2("additional_info_link_text")
    private var additionalInfoLinkText: String? = null,

    @c_2("additional_info_content")
    private var additionalInfoContent: String? = null,

    @c_2("last_updated")
    private var lastUpdated: String? = null,

    @c_2("last_updated_by")
    private var lastUpdatedBy: String? = null

) : Serializable {

    companion object {
        /**
         * Changing this value stops previously serialized instances from deserializing.
         */
        private const val serialVersionUID: Long = 123
    }
}
