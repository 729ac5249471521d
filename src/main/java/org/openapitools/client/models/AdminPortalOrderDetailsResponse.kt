package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable and defaults to null, so any subset may be absent and each one needs
 * a null check before use. The generated equals compares every property as stored: totalAmount 1.0
 * and 1.00 differ by BigDecimal scale, and createdOn values at the same instant but different
 * offsets also differ, so such instances are unequal.
 */
data class AdminPortalOrderDetailsResponse (

    @c_2("coop_id")
    val coopId: kotlin.String? = null,

    @c_2("oms_id")
    val omsId: kotlin.String? = null,

    @c_2("current_status")
    val currentStatus: kotlin.String? = null,

    @c_2("status_updated_on")
    val statusUpdatedOn: java.time.OffsetDateTime? = null,

    @c_2("created_on")
    val createdOn: java.time.OffsetDateTime? = null,

    @c_2("created_from")
    val createdFrom: AdminPortalOrderDetailsResponse.CreatedFrom? = null,

    @c_2("patient")
    val patient: org.openapitools.client.models.Patient? = null,

    @c_2("address")
    val address: org.openapitools.client.models.DimecPharmacyAddress? = null,

    @c_2("shipment_id")
    val shipmentId: kotlin.String? = null,

    @c_2("tracking_url")
    val trackingUrl: kotlin.String? = null,

    @c_2("gp_registered_address")
    val gpRegisteredAddress: org.openapitools.client.models.DimecPharmacyAddress? = null,

    @c_2("order_notes")
    val orderNotes: kotlin.String? = null,

    @c_2("order_type")
    val orderType: kotlin.String? = null,

    @c_2("primary_patient")
    val primaryPatient: org.openapitools.client.models.PrimaryPatient? = null,

    @c_2("fulfillment_type")
    val fulfillmentType: kotlin.String? = null,

    @c_2("exemption")
    val exemption: org.openapitools.client.models.Exemption? = null,

    @c_2("payment_taken_status")
    val paymentTakenStatus: kotlin.String? = null,

    @c_2("total_amount")
    val totalAmount: java.math.BigDecimal? = null,

    @c_2("prescription_charge")
    val prescriptionCharge: java.math.BigDecimal? = null,

    @c_2("order_items")
    val orderItems: kotlin.collections.List<org.openapitools.client.models.OrderItem>? = null,

    @c_2("gp_notes")
    val gpNotes: kotlin.String? = null,

    @c_2("pharmacy")
    val pharmacy: org.openapitools.client.models.DimecPharmacy? = null,

    @c_2("gp")
    val gp: org.openapitools.client.models.DimecGp? = null,

    @c_2("order_reminder")
    val orderReminder: org.openapitools.client.models.AdminPortalOrderReminder? = null,

    @c_2("payment_customer_id")
    val paymentCustomerId: kotlin.String? = null,

    @c_2("prescription_requested_date")
    val prescriptionRequestedDate: java.time.OffsetDateTime? = null,

    @c_2("payment_provider")
    val paymentProvider: kotlin.String? = null,

    @c_2("payment_method")
    val paymentMethod: org.openapitools.client.models.PaymentMethod? = null,

    @c_2("auto_postage")
    val autoPostage: org.openapitools.client.models.AdminPortalAutoPostage? = null,

    @c_2("match3_status")
    val match3Status: AdminPortalOrderDetailsResponse.Match3Status? = null,

    @c_2("match3_reason")
    val match3Reason: AdminPortalOrderDetailsResponse.Match3Reason? = null,

    @c_2("linked_order_id")
    val linkedOrderId: kotlin.String? = null

) : Serializable {

    /**
     * Values: web,mobile,pharmacyUi,ios,android,unknown
     */
    enum class CreatedFrom(val value: kotlin.String) {
        /**
         * Each constant's string is identical to its name, including the mixed-case pharmacyUi, so
         * value and name agree for every constant.
         */
        @c_2(value = "web") web("web"),
        @c_2(value = "mobile") mobile("mobile"),
        @c_2(value = "pharmacyUi") pharmacyUi("pharmacyUi"),
        @c_2(value = "ios") ios("ios"),
        @c_2(value = "android") android("android"),
        @c_2(value = "unknown") unknown("unknown");
    }

    /**
     * Values: ADDED,REMOVED
     */
    enum class Match3Status(val value: kotlin.String) {
        @c_2(value = "ADDED") ADDED("ADDED"),
        @c_2(value = "REMOVED") REMOVED("REMOVED");
    }

    /**
     * Values: AUTO_CREATED,MERGED,NOT_RECEIVED
     */
    enum class Match3Reason(val value: kotlin.String) {
        @c_2(value = "AUTO_CREATED") AUTO_CREATED("AUTO_CREATED"),
        @c_2(value = "MERGED") MERGED("MERGED"),
        @c_2(value = "NOT_RECEIVED") NOT_RECEIVED("NOT_RECEIVED");
    }

    // Java serialization checks this number against the one recorded in a serialized stream.
    // Changing it makes instances serialized before the change fail to deserialize with
    // InvalidClassException.
    companion object {
        @JvmStatic
        private val serialVersionUID: kotlin.Long = 123
    }
}
