/*
 * Holds a reminder record with an id, a status and a date. The reminderDate field is an
 * OffsetDateTime, which Gson can read or write only when a matching type adapter is registered.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class OrderReminder (

    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("reminder_date")
    val reminderDate: java.time.OffsetDateTime? = null,

    @SerializedName("status")
    val status: kotlin.String? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
