/*
 * Carries the same required and optional fields as the service record, plus an optional
 * has_health_name key next to has_health_id, and Gson binds each field to its snake_case key.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and toString use all ten constructor properties, private
 * ones included, so two responses that differ only in has_health_name are unequal.
 */
data class PharmacyServiceEntityResponse (

    @SerializedName("id")
    private var id: String,

    @SerializedName("name")
    private var name: String,

    @SerializedName("has_health_id")
    private var hasHealthId: String,

    @SerializedName("position")
    private var position: Int,

    @SerializedName("active")
    private var active: Boolean,

    @SerializedName("service_category_id")
    private var serviceCategoryId: String,

    @SerializedName("description")
    private var description: String? = null,

    @SerializedName("last_updated")
    private var lastUpdated: String? = null,

    @SerializedName("last_updated_by")
    private var lastUpdatedBy: String? = null,

    @SerializedName("has_health_name")
    private var hasHealthName: String? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
