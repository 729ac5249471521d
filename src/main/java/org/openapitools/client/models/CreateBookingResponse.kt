package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * bookingId is required and non-null, and is public for callers.
 */
data class CreateBookingResponse (
    @c_2("booking_id")
    val bookingId: kotlin.String
) : java.io.Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }

}
