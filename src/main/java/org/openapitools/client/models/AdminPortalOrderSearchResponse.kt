/*
 * Models one row of an admin portal order search. It carries the patient's name, date of birth and
 * NHS number along with the order's identifiers and status. Each property maps to the snake_case
 * JSON key in its @SerializedName, and any absent key leaves it null.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

/**
 * Completion, receipt and birth dates are typed OffsetDateTime rather than String. The Gson
 * instance that reads them must therefore be able to convert that type, unlike the string
 * timestamp in AdminPortalOrderResponse.
 */
data class AdminPortalOrderSearchResponse(
    @SerializedName("coop_order_id")
    val coopOrderId: String? = null,

    @SerializedName("oms_order_id")
    val omsOrderId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("order_completed_date")
    val orderCompletedDate: OffsetDateTime? = null,

    @SerializedName("received_on")
    val receivedOn: OffsetDateTime? = null,

    @SerializedName("fulfillment_type")
    val fulfillmentType: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("date_of_birth")
    val dateOfBirth: OffsetDateTime? = null,

    @SerializedName("nhs_number")
    val nhsNumber: String? = null,

    @SerializedName("address")
    val address: DimecPharmacyAddress? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
