/*
 * Carries one pharmacy's details as read from or written to JSON, with each snake_case key bound
 * by its SerializedName to a camelCase property. Every property is nullable and defaults to null,
 * so an absent key or a JSON null leaves the property null and callers must check before use. The
 * address nests a DimecPharmacyAddress. Distance and delivery radii use BigDecimal to keep decimal
 * values exact. Dates are LocalDate, for which Gson ships no built-in adapter, so the Gson
 * instance in use needs one registered.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal
import java.time.LocalDate

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover every listed property, so two records that
 * differ only in distanceInMiles are unequal.
 */
data class PharmacyApiPharmacy(
        @SerializedName("name") val name: String? = null,
        @SerializedName("ods_code") val odsCode: String? = null,
        @SerializedName("address") val address: DimecPharmacyAddress? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("email") val email: String? = null,
        @SerializedName("numark_email") val numarkEmail: String? = null,
        @SerializedName("service_start_date") val serviceStartDate: LocalDate? = null,
        @SerializedName("service_end_date") val serviceEndDate: LocalDate? = null,
        @SerializedName("brand") val brand: String? = null,
        @SerializedName("numark_reference") val numarkReference: String? = null,
        @SerializedName("country") val country: String? = null,
        @SerializedName("distance_in_miles") val distanceInMiles: BigDecimal? = null,
        @SerializedName("selected_pharmacy_users_delivery_available") val selectedPharmacyUsersDeliveryAvailable: Boolean? = null,
        @SerializedName("selected_pharmacy_users_delivery_enabled") val selectedPharmacyUsersDeliveryEnabled: Boolean? = null,
        @SerializedName("selected_pharmacy_users_delivery_radius") val selectedPharmacyUsersDeliveryRadius: BigDecimal? = null,
        @SerializedName("direct_users_delivery_available") val directUsersDeliveryAvailable: Boolean? = null,
        @SerializedName("direct_users_delivery_enabled") val directUsersDeliveryEnabled: Boolean? = null,
        @SerializedName("direct_users_delivery_radius") val directUsersDeliveryRadius: BigDecimal? = null,
        @SerializedName("portal_start_date") val portalStartDate: LocalDate? = null,
        @SerializedName("portal_end_date") val portalEndDate: LocalDate? = null,
        @SerializedName("portal_email_address") val portalEmailAddress: String? = null,
        @SerializedName("order_notifications_enabled_default") val orderNotificationsEnabledDefault: Boolean? = null,
        @SerializedName("order_notifications_enabled") val orderNotificationsEnabled: Boolean? = null,
        @SerializedName("pharmacy_services_available") val pharmacyServicesAvailable: Boolean? = null,
        @SerializedName("pharmacy_services_enabled") val pharmacyServicesEnabled: Boolean? = null,
        @SerializedName("order_notifications_show_banner") val orderNotificationsShowBanner: Boolean? = null,
        @SerializedName("merge_date") val mergeDate: LocalDate? = null,
        @SerializedName("merge_numark_reference") val mergeNumarkReference: String? = null,
        @SerializedName("numark_start_date") val numarkStartDate: LocalDate? = null,
        @SerializedName("numark_end_date") val numarkEndDate: LocalDate? = null
) : Serializable {
    companion object {
        /**
         * Java deserialization checks this fixed id, so changing it makes previously serialized
         * instances fail to load with InvalidClassException.
         */
        private const val serialVersionUID: Long = 123L
    }
}
