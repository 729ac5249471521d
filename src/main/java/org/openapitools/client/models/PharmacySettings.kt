package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

/**
 * PharmacySettings  The general settings of the pharmacy
 *
 * @param deliveryAvailable Whether or not delivery is available for the pharmacy
 * @param deliveryEnabled Whether or not delivery is enabled for the pharmacy.
 * @param directUsersDeliveryAvailable Whether or not direct users delivery is available for the pharmacy&#39;s users
 * @param directUsersDeliveryEnabled Whether or not direct users delivery is enabled for the pharmacy
 * @param selectedPharmacyUsersDeliveryRadius Delivery radius for users of the selected pharmacy.
 * @param directUsersDeliveryRadius Delivery radius for the pharmacy&#39;s direct users.
 * @param dspExclusion Whether or not the DSP exclusion applies to the pharmacy
 * @param pharmacyServicesAvailable Whether or not pharmacy services are available for the pharmacy
 * @param pharmacyServicesEnabled Whether or not pharmacy services are enabled for the pharmacy
 * @param orderNotificationsEnabled Whether or not the order notifications feature is enabled.
 * @param showOrderNotificationBanner Whether or not the order notification banner needs to be shown.
 */

class PharmacySettings (
    @SerializedName("delivery_available")
        private val deliveryAvailable: kotlin.Boolean? = null,
    @SerializedName("delivery_enabled")
        private val deliveryEnabled: kotlin.Boolean? = null,
    @SerializedName("direct_users_delivery_available")
        private val directUsersDeliveryAvailable: kotlin.Boolean? = null,
    @SerializedName("direct_users_delivery_enabled")
        private val directUsersDeliveryEnabled: kotlin.Boolean? = null,
    @SerializedName("selected_pharmacy_users_delivery_radius")
        private val selectedPharmacyUsersDeliveryRadius: BigDecimal? = null,
    @SerializedName("direct_users_delivery_radius")
        private val directUsersDeliveryRadius: BigDecimal? = null,
    @SerializedName("dsp_exclusion")
        private val dspExclusion: kotlin.Boolean? = null,
    @SerializedName("pharmacy_services_available")
        private val pharmacyServicesAvailable: kotlin.Boolean? = null,
    @SerializedName("pharmacy_services_enabled")
        private val pharmacyServicesEnabled: kotlin.Boolean? = null,
    @SerializedName("order_notifications_enabled")
        private val orderNotificationsEnabled: kotlin.Boolean? = null,
    @SerializedName("show_order_notification_banner")
        private val showOrderNotificationBanner: kotlin.Boolean? = null

) : Serializable {
    /**
     * Every model here uses the same serialVersionUID of 123. Java serialization rejects a stream
     * whose stored value differs, so changing it stops previously serialized instances from being
     * read.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }

    /**
     * Two instances are equal only when all eleven fields match, and a null field equals only
     * another null. A field added to the constructor must also go here, in hashCode and in
     * toString, or equal objects can hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PharmacySettings) return false

        if (deliveryAvailable != other.deliveryAvailable) return false
        if (deliveryEnabled != other.deliveryEnabled) return false
        if (directUsersDeliveryAvailable != other.directUsersDeliveryAvailable) return false
        if (directUsersDeliveryEnabled != other.directUsersDeliveryEnabled) return false
        // BigDecimal equality counts scale, so a radius of 5.0 and one of 5.00 make the settings
        // unequal. hashCode follows the same rule, which keeps the two consistent.
        if (selectedPharmacyUsersDeliveryRadius != other.selectedPharmacyUsersDeliveryRadius) return false
        if (directUsersDeliveryRadius != other.directUsersDeliveryRadius) return false
        if (dspExclusion != other.dspExclusion) return false
        if (pharmacyServicesAvailable != other.pharmacyServicesAvailable) return false
        if (pharmacyServicesEnabled != other.pharmacyServicesEnabled) return false
        if (orderNotificationsEnabled != other.orderNotificationsEnabled) return false
        if (showOrderNotificationBanner != other.showOrderNotificationBanner) return false

        return true
    }

    /**
     * Each field is folded into a 31-based polynomial in declaration order, and a null field adds
     * 0, so an instance with every field null hashes to 0. Int multiplication wraps on overflow
     * rather than failing.
     */
    override fun hashCode(): Int {
        var result = deliveryAvailable?.hashCode() ?: 0
        result = 31 * result + (deliveryEnabled?.hashCode() ?: 0)
        result = 31 * result + (directUsersDeliveryAvailable?.hashCode() ?: 0)
        result = 31 * result + (directUsersDeliveryEnabled?.hashCode() ?: 0)
        result = 31 * result + (selectedPharmacyUsersDeliveryRadius?.hashCode() ?: 0)
        result = 31 * result + (directUsersDeliveryRadius?.hashCode() ?: 0)
        result = 31 * result + (dspExclusion?.hashCode() ?: 0)
        result = 31 * result + (pharmacyServicesAvailable?.hashCode() ?: 0)
        result = 31 * result + (pharmacyServicesEnabled?.hashCode() ?: 0)
        result = 31 * result + (orderNotificationsEnabled?.hashCode() ?: 0)
        result = 31 * result + (showOrderNotificationBanner?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints every field, with null values shown as the text null.
     */
    override fun toString(): String {
        return "PharmacySettings(deliveryAvailable=$deliveryAvailable, deliveryEnabled=$deliveryEnabled, directUsersDeliveryAvailable=$directUsersDeliveryAvailable, directUsersDeliveryEnabled=$directUsersDeliveryEnabled, selectedPharmacyUsersDeliveryRadius=$selectedPharmacyUsersDeliveryRadius, directUsersDeliveryRadius=$directUsersDeliveryRadius, dspExclusion=$dspExclusion, pharmacyServicesAvailable=$pharmacyServicesAvailable, pharmacyServicesEnabled=$pharmacyServicesEnabled, orderNotificationsEnabled=$orderNotificationsEnabled, showOrderNotificationBanner=$showOrderNotificationBanner)"
    }

}
