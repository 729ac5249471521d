package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * id is an Int here, unlike the String id of the detail response. Every field may be null.
 */
data class AdminPortalServicesResponseInner(
    @c_2("id") val id: kotlin.Int? = null,
    @c_2("name") val name: kotlin.String? = null,
    @c_2("title") val title: kotlin.String? = null,
    @c_2("description") val description: kotlin.String? = null,
    @c_2("category") val category: kotlin.String? = null,
    @c_2("active") val active: kotlin.Boolean? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
