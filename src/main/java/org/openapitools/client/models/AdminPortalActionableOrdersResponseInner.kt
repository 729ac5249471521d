package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * Data-class equality compares OffsetDateTime including its offset, so the same instant written as
 * 12:00Z and 13:00+01:00 gives unequal rows.
 */
data class AdminPortalActionableOrdersResponseInner (

    @c_2("order_id")
    val orderId: kotlin.String? = null,

    @c_2("oms_order_id")
    val omsOrderId: kotlin.String? = null,

    @c_2("status")
    val status: kotlin.String? = null,

    @c_2("first_name")
    val firstName: kotlin.String? = null,

    @c_2("last_name")
    val lastName: kotlin.String? = null,

    @c_2("nhs_number")
    val nhsNumber: kotlin.String? = null,

    @c_2("created_on")
    val createdOn: OffsetDateTime? = null,

    @c_2("status_updated_on")
    val statusUpdatedOn: OffsetDateTime? = null

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
