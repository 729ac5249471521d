package org.openapitools.client.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * OffsetDateTime equality includes the offset, so 10:00+01:00 and 09:00Z are the same instant but
 * unequal.
 */
data class OrderReminder (

    @c_2("id")
    val id: kotlin.String? = null,

    @c_2("reminder_date")
    val reminderDate: java.time.OffsetDateTime? = null,

    @c_2("status")
    val status: kotlin.String? = null

) : java.io.Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }

}
