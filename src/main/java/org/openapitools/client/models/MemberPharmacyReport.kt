/*
 * Aggregate order report for a member pharmacy, with counts of total, collection and pharmacy
 * delivery orders, users who selected the pharmacy, and two whole-hour averages.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable Int, so a missing key yields null rather than zero, and consumers
 * should not read null as a count.
 */
data class MemberPharmacyReport(

    @field:SerializedName("total_orders")
    val totalOrders: kotlin.Int? = null,

    @field:SerializedName("collection_orders")
    val collectionOrders: kotlin.Int? = null,

    @field:SerializedName("pharmacy_delivery_orders")
    val pharmacyDeliveryOrders: kotlin.Int? = null,

    @field:SerializedName("users_with_selected_pharmacy")
    val usersWithSelectedPharmacy: kotlin.Int? = null,

    @field:SerializedName("average_hours_between_creation_and_prescription")
    val averageHoursBetweenCreationAndPrescription: kotlin.Int? = null,

    @field:SerializedName("average_hours_between_prescription_and_completion")
    val averageHoursBetweenPrescriptionAndCompletion: kotlin.Int? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
