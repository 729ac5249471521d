/*
 * Carries a patient's consent choices as thirteen non-null Booleans. Each one is bound by Gson's
 * @SerializedName to a snake_case JSON key, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode and copy cover all thirteen flags, so changing a
 * single consent is done with copy, which gives a new instance.
 */
data class PatientsConsentGet200Response (

    @SerializedName("email_marketing_consent")
    val emailMarketingConsent: kotlin.Boolean,

    @SerializedName("push_notification_consent")
    val pushNotificationConsent: kotlin.Boolean,

    @SerializedName("user_research_consent")
    val userResearchConsent: kotlin.Boolean,

    @SerializedName("news_push_notification_consent")
    val newsPushNotificationConsent: kotlin.Boolean,

    @SerializedName("order_updates_email_consent")
    val orderUpdatesEmailConsent: kotlin.Boolean,

    @SerializedName("user_research_push_notification_consent")
    val userResearchPushNotificationConsent: kotlin.Boolean,

    @SerializedName("order_reminder_email_consent")
    val orderReminderEmailConsent: kotlin.Boolean,

    @SerializedName("order_reminder_push_notification_consent")
    val orderReminderPushNotificationConsent: kotlin.Boolean,

    @SerializedName("pharmacy_services_email_consent")
    val pharmacyServicesEmailConsent: kotlin.Boolean,

    @SerializedName("pharmacy_services_push_notification_consent")
    val pharmacyServicesPushNotificationConsent: kotlin.Boolean,

    @SerializedName("news_email_consent")
    val newsEmailConsent: kotlin.Boolean,

    @SerializedName("order_updates_push_notification_consent")
    val orderUpdatesPushNotificationConsent: kotlin.Boolean,

    @SerializedName("user_research_email_consent")
    val userResearchEmailConsent: kotlin.Boolean

) : Serializable {

    companion object {
        /**
         * Java serialization checks this value when it reads a stream. Changing it makes instances
         * that were serialized before fail to deserialize.
         */
        private const val serialVersionUID: Long = 123
    }

}
