package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

data class AdminPortalOrderResponse(

    @c_2("coop_id")
    val coopId: String? = null,

    @c_2("oms_id")
    val omsId: String? = null,

    @c_2("current_status")
    val currentStatus: String? = null,

    @c_2("status_updated_on")
    val statusUpdatedOn: String? = null,

    @c_2("confirmed")
    val confirmed: Boolean? = null,

    @c_2("address")
    val address: StoreAddress? = null
) : Serializable {
    companion object {
        /**
         * Fixed at 123; changing it makes instances serialized earlier fail to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID: Long = 123
    }
}
