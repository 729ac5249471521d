/*
 * Holds the full details of one order, read from and written to JSON by Gson. Each constructor
 * property is bound to a snake_case key through @SerializedName, so a Kotlin name can change
 * without changing the wire name. Every property is nullable and defaults to null, so a key
 * missing from the JSON leaves its field null, and callers must null-check each one. Nested model
 * types carry the patient, pharmacy, GP, reminder and payment parts, and three inner enums limit
 * the origin and match3 fields to fixed strings.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * address and gpRegisteredAddress share the DimecPharmacyAddress type. totalAmount and
 * prescriptionCharge use BigDecimal, so amounts keep their exact decimal digits. Being a data
 * class, equals, hashCode and copy use every constructor property, including the orderItems list,
 * which is compared element by element.
 */
data class AdminPortalOrderDetailsResponse (

    @SerializedName("coop_id")
    val coopId: kotlin.String? = null,

    @SerializedName("oms_id")
    val omsId: kotlin.String? = null,

    @SerializedName("current_status")
    val currentStatus: kotlin.String? = null,

    @SerializedName("status_updated_on")
    val statusUpdatedOn: java.time.OffsetDateTime? = null,

    @SerializedName("created_on")
    val createdOn: java.time.OffsetDateTime? = null,

    @SerializedName("created_from")
    val createdFrom: AdminPortalOrderDetailsResponse.CreatedFrom? = null,

    @SerializedName("patient")
    val patient: org.openapitools.client.models.Patient? = null,

    @SerializedName("address")
    val address: org.openapitools.client.models.DimecPharmacyAddress? = null,

    @SerializedName("shipment_id")
    val shipmentId: kotlin.String? = null,

    @SerializedName("tracking_url")
    val trackingUrl: kotlin.String? = null,

    @SerializedName("gp_registered_address")
    val gpRegisteredAddress: org.openapitools.client.models.DimecPharmacyAddress? = null,

    @SerializedName("order_notes")
    val orderNotes: kotlin.String? = null,

    @SerializedName("order_type")
    val orderType: kotlin.String? = null,

    @SerializedName("primary_patient")
    val primaryPatient: org.openapitools.client.models.PrimaryPatient? = null,

    @SerializedName("fulfillment_type")
    val fulfillmentType: kotlin.String? = null,

    @SerializedName("exemption")
    val exemption: org.openapitools.client.models.Exemption? = null,

    @SerializedName("payment_taken_status")
    val paymentTakenStatus: kotlin.String? = null,

    @SerializedName("total_amount")
    val totalAmount: java.math.BigDecimal? = null,

    @SerializedName("prescription_charge")
    val prescriptionCharge: java.math.BigDecimal? = null,

    @SerializedName("order_items")
    val orderItems: kotlin.collections.List<org.openapitools.client.models.OrderItem>? = null,

    @SerializedName("gp_notes")
    val gpNotes: kotlin.String? = null,

    @SerializedName("pharmacy")
    val pharmacy: org.openapitools.client.models.DimecPharmacy? = null,

    @SerializedName("gp")
    val gp: org.openapitools.client.models.DimecGp? = null,

    @SerializedName("order_reminder")
    val orderReminder: org.openapitools.client.models.AdminPortalOrderReminder? = null,

    @SerializedName("payment_customer_id")
    val paymentCustomerId: kotlin.String? = null,

    @SerializedName("prescription_requested_date")
    val prescriptionRequestedDate: java.time.OffsetDateTime? = null,

    @SerializedName("payment_provider")
    val paymentProvider: kotlin.String? = null,

    @SerializedName("payment_method")
    val paymentMethod: org.openapitools.client.models.PaymentMethod? = null,

    @SerializedName("auto_postage")
    val autoPostage: org.openapitools.client.models.AdminPortalAutoPostage? = null,

    @SerializedName("match3_status")
    val match3Status: AdminPortalOrderDetailsResponse.Match3Status? = null,

    @SerializedName("match3_reason")
    val match3Reason: AdminPortalOrderDetailsResponse.Match3Reason? = null,

    @SerializedName("linked_order_id")
    val linkedOrderId: kotlin.String? = null

) : Serializable {

    /**
     * Values: web,mobile,pharmacyUi,ios,android,unknown
     */
    enum class CreatedFrom(val value: kotlin.String) {
        @SerializedName(value = "web") web("web"),
        @SerializedName(value = "mobile") mobile("mobile"),
        @SerializedName(value = "pharmacyUi") pharmacyUi("pharmacyUi"),
        @SerializedName(value = "ios") ios("ios"),
        @SerializedName(value = "android") android("android"),
        @SerializedName(value = "unknown") unknown("unknown");
    }

    /**
     * Values: ADDED,REMOVED
     */
    enum class Match3Status(val value: kotlin.String) {
        /**
         * These strings are upper case and matched exactly, so "added" in JSON would not match
         * ADDED.
         */
        @SerializedName(value = "ADDED") ADDED("ADDED"),
        @SerializedName(value = "REMOVED") REMOVED("REMOVED");
    }

    /**
     * Values: AUTO_CREATED,MERGED,NOT_RECEIVED
     */
    enum class Match3Reason(val value: kotlin.String) {
        /**
         * match3Reason uses these constants, which are kept separate from Match3Status, so any
         * reason can be stored alongside either status.
         */
        @SerializedName(value = "AUTO_CREATED") AUTO_CREATED("AUTO_CREATED"),
        @SerializedName(value = "MERGED") MERGED("MERGED"),
        @SerializedName(value = "NOT_RECEIVED") NOT_RECEIVED("NOT_RECEIVED");
    }

    // serialVersionUID is fixed at 123 for java.io.Serializable, so a class rebuilt without
    // changes keeps a matching serial version.
    companion object {
        @JvmStatic
        private val serialVersionUID: kotlin.Long = 123
    }
}
