/*
 * Holds a service category record: a required id and service type id, plus optional title,
 * description and last-update fields, each bound to its snake_case JSON key for Gson.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class PharmacyServiceCategoryEntity (

    @SerializedName("id")
    private var id: String,

    @SerializedName("service_type_id")
    private var serviceTypeId: String,

    @SerializedName("title")
    private var title: String? = null,

    @SerializedName("description")
    private var description: String? = null,

    @SerializedName("last_updated")
    private var lastUpdated: String? = null,

    @SerializedName("last_updated_by")
    private var lastUpdatedBy: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
