package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName as c_2

/**
 * Equality uses BigDecimal.equals, which counts scale: radius lists [5.0] and [5.00] make unequal
 * instances.
 */
data class AdminPortalPharmacySettingsResponse(

    @c_2("pharmacy_settings")
    val pharmacySettings: PharmacySettings? = null,

    @c_2("selected_pharmacy_users_delivery_radius_options")
    val selectedPharmacyUsersDeliveryRadiusOptions: List<BigDecimal>? = null,

    @c_2("direct_users_delivery_radius_options")
    val directUsersDeliveryRadiusOptions: List<BigDecimal>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
