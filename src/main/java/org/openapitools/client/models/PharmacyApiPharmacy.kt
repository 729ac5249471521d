package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal
import java.time.LocalDate

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields. Callers must handle null for each one, including the Boolean flags, where null is
 * distinct from false. Equality and copy() cover all properties.
 */
data class PharmacyApiPharmacy(
        @c_2("name") val name: String? = null,
        @c_2("ods_code") val odsCode: String? = null,
        @c_2("address") val address: DimecPharmacyAddress? = null,
        @c_2("phone") val phone: String? = null,
        @c_2("email") val email: String? = null,
        @c_2("numark_email") val numarkEmail: String? = null,
        @c_2("service_start_date") val serviceStartDate: LocalDate? = null,
        @c_2("service_end_date") val serviceEndDate: LocalDate? = null,
        @c_2("brand") val brand: String? = null,
        @c_2("numark_reference") val numarkReference: String? = null,
        @c_2("country") val country: String? = null,
        @c_2("distance_in_miles") val distanceInMiles: BigDecimal? = null,
        @c_2("selected_pharmacy_users_delivery_available") val selectedPharmacyUsersDeliveryAvailable: Boolean? = null,
        @c_2("selected_pharmacy_users_delivery_enabled") val selectedPharmacyUsersDeliveryEnabled: Boolean? = null,
        @c_2("selected_pharmacy_users_delivery_radius") val selectedPharmacyUsersDeliveryRadius: BigDecimal? = null,
        @c_2("direct_users_delivery_available") val directUsersDeliveryAvailable: Boolean? = null,
        @c_2("direct_users_delivery_enabled") val directUsersDeliveryEnabled: Boolean? = null,
        @c_2("direct_users_delivery_radius") val directUsersDeliveryRadius: BigDecimal? = null,
        @c_2("portal_start_date") val portalStartDate: LocalDate? = null,
        @c_2("portal_end_date") val portalEndDate: LocalDate? = null,
        @c_2("portal_email_address") val portalEmailAddress: String? = null,
        @c_2("order_notifications_enabled_default") val orderNotificationsEnabledDefault: Boolean? = null,
        @c_2("order_notifications_enabled") val orderNotificationsEnabled: Boolean? = null,
        @c_2("pharmacy_services_available") val pharmacyServicesAvailable: Boolean? = null,
        @c_2("pharmacy_services_enabled") val pharmacyServicesEnabled: Boolean? = null,
        @c_2("order_notifications_show_banner") val orderNotificationsShowBanner: Boolean? = null,
        @c_2("merge_date") val mergeDate: LocalDate? = null,
        @c_2("merge_numark_reference") val mergeNumarkReference: String? = null,
        @c_2("numark_start_date") val numarkStartDate: LocalDate? = null,
        @c_2("numark_end_date") val numarkEndDate: LocalDate? = null
) : Serializable {
    companion object {
        /**
         * Because this is const in the companion, it becomes a static field of the enclosing
         * class, where Java serialization reads it. Changing it makes previously serialized
         * instances fail to deserialize.
         */
        private const val serialVersionUID: Long = 123L
    }
}
