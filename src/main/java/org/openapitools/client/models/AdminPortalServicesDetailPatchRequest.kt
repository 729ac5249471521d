package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so named arguments or copy() can build a request that sets only
 * some fields.
 */
data class AdminPortalServicesDetailPatchRequest(
    @c_2("id")
    val id: String? = null,

    @c_2("service_name")
    val serviceName: String? = null,

    @c_2("service_description")
    val serviceDescription: String? = null,

    @c_2("has_health_id")
    val hasHealthId: String? = null,

    @c_2("active")
    val active: Boolean? = null,

    @c_2("last_updated")
    val lastUpdated: String? = null,

    @c_2("last_updated_by")
    val lastUpdatedBy: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
