/*
 * Pairs a required LocalDate with a required time-slot string, which Gson writes under the keys
 * date and time_slot.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.LocalDate

import com.google.gson.annotations.SerializedName

data class BookingReservationRequest (
    @SerializedName("date")
    val date: LocalDate,
    @SerializedName("time_slot")
    val timeSlot: String
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
