/*
 * Maps one entry of a services list from JSON through Gson, using the same nullable-default
 * pattern so missing keys stay null.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Here id is an Int, unlike the String id of the detail response.
 */
data class AdminPortalServicesResponseInner(
    @SerializedName("id") val id: kotlin.Int? = null,
    @SerializedName("name") val name: kotlin.String? = null,
    @SerializedName("title") val title: kotlin.String? = null,
    @SerializedName("description") val description: kotlin.String? = null,
    @SerializedName("category") val category: kotlin.String? = null,
    @SerializedName("active") val active: kotlin.Boolean? = null
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
