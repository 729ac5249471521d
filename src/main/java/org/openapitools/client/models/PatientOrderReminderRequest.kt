package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only reminderDate is required. The nullable consent flags keep an unset value distinct from
 * false.
 */
data class PatientOrderReminderRequest(
    @c_2("reminder_date") val reminderDate: OffsetDateTime,
    @c_2("order_ref") val orderRef: kotlin.String? = null,
    @c_2("text") val text: kotlin.String? = null,
    @c_2("email_consent") val emailConsent: kotlin.Boolean? = null,
    @c_2("push_notification_consent") val pushNotificationConsent: kotlin.Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }
}
