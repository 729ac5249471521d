/*
 * Records a completion result keyed by a required OMS order ID and a required bag ID. The other
 * fields, including the list of associated bag IDs, the all-bags-scanned flag and the
 * reconciliation tote, are nullable and stay null when not set. All properties are var, so an
 * instance can be changed after it is parsed.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class CompletionStatusResponse (
    @SerializedName("oms_order_id")
    var omsOrderId: String,

    @SerializedName("bag_id")
    var bagId: String,

    @SerializedName("order_id")
    var orderId: String? = null,

    @SerializedName("completion_status")
    var completionStatus: CompletionStatus? = null,

    @SerializedName("patient_name")
    var patientName: String? = null,

    @SerializedName("associated_bags")
    var associatedBags: List<String>? = null,

    @SerializedName("all_bags_scanned")
    var allBagsScanned: Boolean? = null,

    @SerializedName("reconciliation_tote")
    var reconciliationTote: String? = null
): Serializable {
    /**
     * The enum has ten outcomes. A JSON value maps to a constant only when it matches that
     * constant's SerializedName string exactly, including its uppercase form.
     */
    enum class CompletionStatus(private val value: String) {

        @SerializedName("COMPLETE")
        COMPLETE("COMPLETE"),
        @SerializedName("ORDER_ITEMS_MISSING") ORDER_ITEMS_MISSING("ORDER_ITEMS_MISSING"),

        @SerializedName("PRESCRIPTION_ITEMS_MISSING")
        PRESCRIPTION_ITEMS_MISSING("PRESCRIPTION_ITEMS_MISSING"),

        @SerializedName("INVALID_ORDER_STATUS")
        INVALID_ORDER_STATUS("INVALID_ORDER_STATUS"),

        @SerializedName("NO_ORDER_FOUND")
        NO_ORDER_FOUND("NO_ORDER_FOUND"),

        @SerializedName("MULTIPLE_ORDERS")
        MULTIPLE_ORDERS("MULTIPLE_ORDERS"),

        @SerializedName("BAG_ITEM_NOT_SUPPLIED")
        BAG_ITEM_NOT_SUPPLIED("BAG_ITEM_NOT_SUPPLIED"),

        @SerializedName("MULTIPLE_BAGS_IN_MULTIPLE_TOTES")
        MULTIPLE_BAGS_IN_MULTIPLE_TOTES("MULTIPLE_BAGS_IN_MULTIPLE_TOTES"),

        @SerializedName("MULTIPLE_BAGS_IN_TOTE")
        MULTIPLE_BAGS_IN_TOTE("MULTIPLE_BAGS_IN_TOTE"),

        @SerializedName("NO_BAG_FOUND")
        NO_BAG_FOUND("NO_BAG_FOUND")
    }

    /**
     * The fixed serialVersionUID lets Java serialization read back stored instances as long as the
     * fields stay compatible.
     */
    companion object {
        private const val serialVersionUID: Long = 123L
    }
}
