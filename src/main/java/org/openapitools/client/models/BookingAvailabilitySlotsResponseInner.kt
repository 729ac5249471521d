/*
 * Holds one slot's start time and time slot as raw strings; either may be null, and both default
 * to null.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class BookingAvailabilitySlotsResponseInner (
    @SerializedName("start_time")
    val startTime: String? = null,
    @SerializedName("time_slot")
    val timeSlot: String? = null
): Serializable{
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
