package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is optional and defaults to null, so the class can be built with no arguments.
 */
data class AdminPortalOrderReminder (

    @c_2("id")
    val id: kotlin.String? = null,

    @c_2("cycle_time")
    val cycleTime: kotlin.Int? = null,

    @c_2("reminder_date")
    val reminderDate: java.time.OffsetDateTime? = null

) : Serializable {

    companion object {
        @JvmStatic
        private val serialVersionUID: kotlin.Long = 123
    }
}
