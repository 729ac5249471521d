/*
 * Gson maps the booking_id field of a booking-creation reply to bookingId, a non-null string.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class CreateBookingResponse (
    @SerializedName("booking_id")
    val bookingId: kotlin.String
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
