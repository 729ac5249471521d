package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * omsOrderId and bagId are required; every other field, completionStatus included, may be null.
 */
data class CompletionStatusResponse (
    @c_2("oms_order_id")
    var omsOrderId: String,

    @c_2("bag_id")
    var bagId: String,

    @c_2("order_id")
    var orderId: String? = null,

    @c_2("completion_status")
    var completionStatus: CompletionStatus? = null,

    @c_2("patient_name")
    var patientName: String? = null,

    @c_2("associated_bags")
    var associatedBags: List<String>? = null,

    @c_2("all_bags_scanned")
    var allBagsScanned: Boolean? = null,

    @c_2("reconciliation_tote")
    var reconciliationTote: String? = null
): Serializable {
    /**
     * Each constant's value equals its name, so a new status needs its string passed to the
     * constructor.
     */
    enum class CompletionStatus(private val value: String) {

        @c_2("COMPLETE")
        COMPLETE("COMPLETE"),
        @c_2("ORDER_ITEMS_MISSING") ORDER_ITEMS_MISSING("ORDER_ITEMS_MISSING"),

        @c_2("PRESCRIPTION_ITEMS_MISSING")
        PRESCRIPTION_ITEMS_MISSING("PRESCRIPTION_ITEMS_MISSING"),

        @c_2("INVALID_ORDER_STATUS")
        INVALID_ORDER_STATUS("INVALID_ORDER_STATUS"),

        @c_2("NO_ORDER_FOUND")
        NO_ORDER_FOUND("NO_ORDER_FOUND"),

        @c_2("MULTIPLE_ORDERS")
        MULTIPLE_ORDERS("MULTIPLE_ORDERS"),

        @c_2("BAG_ITEM_NOT_SUPPLIED")
        BAG_ITEM_NOT_SUPPLIED("BAG_ITEM_NOT_SUPPLIED"),

        @c_2("MULTIPLE_BAGS_IN_MULTIPLE_TOTES")
        MULTIPLE_BAGS_IN_MULTIPLE_TOTES("MULTIPLE_BAGS_IN_MULTIPLE_TOTES"),

        @c_2("MULTIPLE_BAGS_IN_TOTE")
        MULTIPLE_BAGS_IN_TOTE("MULTIPLE_BAGS_IN_TOTE"),

        @c_2("NO_BAG_FOUND")
        NO_BAG_FOUND("NO_BAG_FOUND")
    }

    companion object {
        /**
         * Java serialization rejects stored instances whose serialVersionUID differs from this
         * number.
         */
        private const val serialVersionUID: Long = 123L
    }
}
