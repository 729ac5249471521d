package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * Data-class equality compares OffsetDateTime fields including their offset, so the same instant
 * at +00:00 and +01:00 gives unequal instances.
 */
data class AdminPortalOrderSearchResponse(
    @c_2("coop_order_id")
    val coopOrderId: String? = null,

    @c_2("oms_order_id")
    val omsOrderId: String? = null,

    @c_2("status")
    val status: String? = null,

    @c_2("order_completed_date")
    val orderCompletedDate: OffsetDateTime? = null,

    @c_2("received_on")
    val receivedOn: OffsetDateTime? = null,

    @c_2("fulfillment_type")
    val fulfillmentType: String? = null,

    @c_2("first_name")
    val firstName: String? = null,

    @c_2("last_name")
    val lastName: String? = null,

    @c_2("date_of_birth")
    val dateOfBirth: OffsetDateTime? = null,

    @c_2("nhs_number")
    val nhsNumber: String? = null,

    @c_2("address")
    val address: DimecPharmacyAddress? = null
) : Serializable {
    companion object {
        /**
         * Changing 123 breaks deserializing instances serialized earlier.
         */
        private const val serialVersionUID: Long = 123
    }
}
