/*
 * Carries ten consent flags, an email flag and a push flag for each of five topics, as an
 * immutable Gson-mapped, Java-serializable data class. As a data class it gets generated equals,
 * toString, copy and componentN functions over all ten constructor properties, while hashCode is
 * written by hand. Unlike Consent, no flag has a default, so Kotlin callers must supply every one.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ConsentV2(
    @field:SerializedName("news_email_consent") val newsEmailConsent: Boolean,
    @field:SerializedName("news_push_notification_consent") val newsPushNotificationConsent: Boolean,
    @field:SerializedName("order_updates_email_consent") val orderUpdatesEmailConsent: Boolean,
    @field:SerializedName("order_updates_push_notification_consent") val orderUpdatesPushNotificationConsent: Boolean,
    @field:SerializedName("user_research_email_consent") val userResearchEmailConsent: Boolean,
    @field:SerializedName("user_research_push_notification_consent") val userResearchPushNotificationConsent: Boolean,
    @field:SerializedName("order_reminder_email_consent") val orderReminderEmailConsent: Boolean,
    @field:SerializedName("order_reminder_push_notification_consent") val orderReminderPushNotificationConsent: Boolean,
    @field:SerializedName("pharmacy_services_email_consent") val pharmacyServicesEmailConsent: Boolean,
    @field:SerializedName("pharmacy_services_push_notification_consent") val pharmacyServicesPushNotificationConsent: Boolean
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123L
    }

    // Booleans hash as 1 or 0
    override fun hashCode(): Int {
        // Folds the ten flags as base-31 digits in declaration order. These are the same fields
        // the generated equals compares, so equal instances hash alike. For example, if only the
        // last two flags are true the result is 31 + 1 = 32.
        var result = if (newsEmailConsent) 1 else 0
        result = 31 * result + (if (newsPushNotificationConsent) 1 else 0)
        result = 31 * result + (if (orderUpdatesEmailConsent) 1 else 0)
        result = 31 * result + (if (orderUpdatesPushNotificationConsent) 1 else 0)
        result = 31 * result + (if (userResearchEmailConsent) 1 else 0)
        result = 31 * result + (if (userResearchPushNotificationConsent) 1 else 0)
        result = 31 * result + (if (orderReminderEmailConsent) 1 else 0)
        result = 31 * result + (if (orderReminderPushNotificationConsent) 1 else 0)
        result = 31 * result + (if (pharmacyServicesEmailConsent) 1 else 0)
        result = 31 * result + (if (pharmacyServicesPushNotificationConsent) 1 else 0)

        return result
    }
}
