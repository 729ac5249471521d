package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * The first six parameters have no default, so every instance carries them; all are var, so
 * equality follows later changes.
 */
data class PharmacyServiceEntity (

    @c_2("id")
    private var id: String,

    @c_2("name")
    private var name: String,

    @c_2("has_health_id")
    private var hasHealthId: String,

    @c_2("position")
    private var position: Int,

    @c_2("active")
    private var active: Boolean,

    @c_2("service_category_id")
    private var serviceCategoryId: String,

    @c_2("description")
    private var description: String? = null,

    @c_2("last_updated")
    private var lastUpdated: String? = null,

    @c_2("last_updated_by")
    private var lastUpdatedBy: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
