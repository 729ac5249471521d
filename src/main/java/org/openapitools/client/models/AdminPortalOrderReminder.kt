/*
 * Holds one order reminder, nested in the order details under order_reminder. It carries an id, a
 * cycleTime integer and a reminderDate, and every field is nullable.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class AdminPortalOrderReminder (

    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("cycle_time")
    val cycleTime: kotlin.Int? = null,

    @SerializedName("reminder_date")
    val reminderDate: java.time.OffsetDateTime? = null

) : Serializable {

    companion object {
        @JvmStatic
        private val serialVersionUID: kotlin.Long = 123
    }
}
