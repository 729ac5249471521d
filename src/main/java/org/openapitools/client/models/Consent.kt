/*
 * Holds ten consent flags for email, push and research contact as a Gson-mapped, Java-serializable
 * value, with each flag defaulting to false. The annotations bind every property to its snake_case
 * JSON key. equals compares all ten flags one by one, hashCode folds them into a base-31 number,
 * and toString lists them. Because equals and hashCode read the same ten fields, equal instances
 * always hash alike, so they work as map keys or set members.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a caller can pass only the flags it cares about. The
 * properties are private vars, so outside code sees them only through equals, hashCode, toString
 * or serialization.
 */
class Consent(
    @field:SerializedName("email_marketing_consent")
    private var emailMarketingConsent: Boolean = false,
    @field:SerializedName("push_notification_consent")
    private var pushNotificationConsent: Boolean = false,
    @field:SerializedName("user_research_consent")
    private var userResearchConsent: Boolean = false,
    @field:SerializedName("news_push_notification_consent")
    private var newsPushNotificationConsent: Boolean = false,
    @field:SerializedName("order_updates_email_consent")
    private var orderUpdatesEmailConsent: Boolean = false,
    @field:SerializedName("user_research_push_notification_consent")
    private var userResearchPushNotificationConsent: Boolean = false,
    @field:SerializedName("order_reminder_email_consent")
    private var orderReminderEmailConsent: Boolean = false,
    @field:SerializedName("order_reminder_push_notification_consent")
    private var orderReminderPushNotificationConsent: Boolean = false,
    @field:SerializedName("pharmacy_services_email_consent")
    private var pharmacyServicesEmailConsent: Boolean = false,
    @field:SerializedName("pharmacy_services_push_notification_consent")
    private var pharmacyServicesPushNotificationConsent: Boolean = false
) : Serializable {
    companion object {
        /**
         * Version id for Java serialization. Changing it makes instances written under the old id
         * fail to deserialize.
         */
        private const val serialVersionUID: Long = 123L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // This needs an exact class match, not an is-check. A null other yields a null class here,
        // which differs from ours, so it returns false before the cast below.
        if (javaClass != other?.javaClass) {
            return false
        }

        // Smart cast only; the class check above guarantees it succeeds.
        other as Consent

        if (emailMarketingConsent != other.emailMarketingConsent) {
            return false
        }
        if (pushNotificationConsent != other.pushNotificationConsent) {
            return false
        }
        if (userResearchConsent != other.userResearchConsent) {
            return false
        }
        if (newsPushNotificationConsent != other.newsPushNotificationConsent) {
            return false
        }
        if (orderUpdatesEmailConsent != other.orderUpdatesEmailConsent) {
            return false
        }
        if (userResearchPushNotificationConsent != other.userResearchPushNotificationConsent) {
            return false
        }
        if (orderReminderEmailConsent != other.orderReminderEmailConsent) {
            return false
        }
        if (orderReminderPushNotificationConsent != other.orderReminderPushNotificationConsent) {
            return false
        }
        if (pharmacyServicesEmailConsent != other.pharmacyServicesEmailConsent) {
            return false
        }
        if (pharmacyServicesPushNotificationConsent != other.pharmacyServicesPushNotificationConsent) {
            return false
        }

        return true
    }

    // Booleans hash as 1 or 0
    override fun hashCode(): Int {
        // Each flag enters as one digit of a base-31 number, with the first field most
        // significant. For example, if only orderReminderPushNotificationConsent is true the
        // result is 31*31 = 961, and if only pharmacyServicesPushNotificationConsent is true it is
        // 1. Higher powers overflow Int and wrap. Any new field must be added here and in equals.
        var result = if (emailMarketingConsent) 1 else 0
        result = 31 * result + (if (pushNotificationConsent) 1 else 0)
        result = 31 * result + (if (userResearchConsent) 1 else 0)
        result = 31 * result + (if (newsPushNotificationConsent) 1 else 0)
        result = 31 * result + (if (orderUpdatesEmailConsent) 1 else 0)
        result = 31 * result + (if (userResearchPushNotificationConsent) 1 else 0)
        result = 31 * result + (if (orderReminderEmailConsent) 1 else 0)
        result = 31 * result + (if (orderReminderPushNotificationConsent) 1 else 0)
        result = 31 * result + (if (pharmacyServicesEmailConsent) 1 else 0)
        result = 31 * result + (if (pharmacyServicesPushNotificationConsent) 1 else 0)

        return result
    }

    override fun toString(): String {
        return "Consent(emailMarketingConsent=$emailMarketingConsent, pushNotificationConsent=$pushNotificationConsent, userResearchConsent=$userResearchConsent, newsPushNotificationConsent=$newsPushNotificationConsent, orderUpdatesEmailConsent=$orderUpdatesEmailConsent, userResearchPushNotificationConsent=$userResearchPushNotificationConsent, orderReminderEmailConsent=$orderReminderEmailConsent, orderReminderPushNotificationConsent=$orderReminderPushNotificationConsent, pharmacyServicesEmailConsent=$pharmacyServicesEmailConsent, pharmacyServicesPushNotificationConsent=$pharmacyServicesPushNotificationConsent)"
    }
}
