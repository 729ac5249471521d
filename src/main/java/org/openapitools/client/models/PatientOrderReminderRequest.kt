/*
 * Carries a reminder date plus an optional order reference, text and consent flags under Gson's
 * snake_case JSON keys.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime

import com.google.gson.annotations.SerializedName

/**
 * Only reminderDate is required; the consent flags are nullable, so each can be true, false or
 * left unset.
 */
data class PatientOrderReminderRequest(
    @SerializedName("reminder_date") val reminderDate: OffsetDateTime,
    @SerializedName("order_ref") val orderRef: kotlin.String? = null,
    @SerializedName("text") val text: kotlin.String? = null,
    @SerializedName("email_consent") val emailConsent: kotlin.Boolean? = null,
    @SerializedName("push_notification_consent") val pushNotificationConsent: kotlin.Boolean? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: kotlin.Long = 123
    }
}
