package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both date and timeSlot are required and can never be null.
 */
data class BookingReservationRequest (
    @c_2("date")
    val date: LocalDate,
    @c_2("time_slot")
    val timeSlot: String
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
