/*
 * Holds a partial pharmacy-settings update that Gson writes as JSON. Every field is nullable and
 * defaults to null, so callers set only what should change, and with Gson's default settings null
 * fields are left out of the body.
 */
package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

data class NumarkPharmacySettingsUpdateRequest (

    @SerializedName("delivery_enabled")
    private val deliveryEnabled: kotlin.Boolean? = null,

    @SerializedName("direct_users_delivery_enabled")
    private val directUsersDeliveryEnabled: kotlin.Boolean? = null,

    @SerializedName("selected_pharmacy_users_delivery_radius")
    private val selectedPharmacyUsersDeliveryRadius: java.math.BigDecimal? = null,

    @SerializedName("direct_users_delivery_radius")
    private val directUsersDeliveryRadius: java.math.BigDecimal? = null,

    @SerializedName("pharmacy_services_enabled")
    private val pharmacyServicesEnabled: kotlin.Boolean? = null,

    @SerializedName("order_notifications_enabled")
    private val orderNotificationsEnabled: kotlin.Boolean? = null,

    @SerializedName("show_order_notification_banner")
    private val showOrderNotificationBanner: kotlin.Boolean? = null

) : java.io.Serializable {
    companion object {
        /**
         * A fixed serialVersionUID means Java deserialization accepts stored instances only when
         * they carry this same number, so changing it makes earlier serialized forms unreadable.
         */
        private const val serialVersionUID: kotlin.Long = 123
    }

}
