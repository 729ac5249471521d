package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so an entry may carry neither time.
 */
data class BookingAvailabilitySlotsResponseInner (
    @c_2("start_time")
    val startTime: String? = null,
    @c_2("time_slot")
    val timeSlot: String? = null
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
