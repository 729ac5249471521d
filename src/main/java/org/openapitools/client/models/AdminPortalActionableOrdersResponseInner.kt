/*
 * Read-only Gson row for one actionable order in an admin portal listing; each field is nullable
 * and stays null when its JSON key is missing.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

/**
 * Reading createdOn and statusUpdatedOn needs an OffsetDateTime type adapter registered on the
 * Gson instance, because Gson provides none itself.
 */
data class AdminPortalActionableOrdersResponseInner (

    @SerializedName("order_id")
    val orderId: kotlin.String? = null,

    @SerializedName("oms_order_id")
    val omsOrderId: kotlin.String? = null,

    @SerializedName("status")
    val status: kotlin.String? = null,

    @SerializedName("first_name")
    val firstName: kotlin.String? = null,

    @SerializedName("last_name")
    val lastName: kotlin.String? = null,

    @SerializedName("nhs_number")
    val nhsNumber: kotlin.String? = null,

    @SerializedName("created_on")
    val createdOn: OffsetDateTime? = null,

    @SerializedName("status_updated_on")
    val statusUpdatedOn: OffsetDateTime? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
