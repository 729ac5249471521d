/*
 * Carries the fields of a service detail patch, each mapped by @SerializedName to a snake_case
 * JSON key.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, and with Gson's default settings null properties are left out
 * of the serialized JSON. hasHealthId is a String while active is a Boolean.
 */
data class AdminPortalServicesDetailPatchRequest(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("service_name")
    val serviceName: String? = null,

    @SerializedName("service_description")
    val serviceDescription: String? = null,

    @SerializedName("has_health_id")
    val hasHealthId: String? = null,

    @SerializedName("active")
    val active: Boolean? = null,

    @SerializedName("last_updated")
    val lastUpdated: String? = null,

    @SerializedName("last_updated_by")
    val lastUpdatedBy: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
