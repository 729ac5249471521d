/*
 * Models one order as returned to the admin portal. Gson fills each property from the snake_case
 * JSON key in its @SerializedName, and a key missing from the JSON leaves that property null.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AdminPortalOrderResponse(

    @SerializedName("coop_id")
    val coopId: String? = null,

    @SerializedName("oms_id")
    val omsId: String? = null,

    @SerializedName("current_status")
    val currentStatus: String? = null,

    @SerializedName("status_updated_on")
    val statusUpdatedOn: String? = null,

    @SerializedName("confirmed")
    val confirmed: Boolean? = null,

    @SerializedName("address")
    val address: StoreAddress? = null
) : Serializable {
    companion object {
        /**
         * Java serialization compares this value when it reads a stored instance, and a mismatch
         * makes that read fail.
         */
        private const val serialVersionUID: Long = 123
    }
}
