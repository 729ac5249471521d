/*
 * Bundles a pharmacy's settings with the delivery radius values offered to each user group. Each
 * group's radii come as their own list, and each property stays null when its key is missing.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class AdminPortalPharmacySettingsResponse(

    @SerializedName("pharmacy_settings")
    val pharmacySettings: PharmacySettings? = null,

    @SerializedName("selected_pharmacy_users_delivery_radius_options")
    val selectedPharmacyUsersDeliveryRadiusOptions: List<BigDecimal>? = null,

    @SerializedName("direct_users_delivery_radius_options")
    val directUsersDeliveryRadiusOptions: List<BigDecimal>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
