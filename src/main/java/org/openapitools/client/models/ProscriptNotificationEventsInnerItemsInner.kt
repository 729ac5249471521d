/*
 * Describes one dispensed item inside an event: its dispense status, item id, medication and an
 * optional index, each bound by Gson to the JSON key in its annotation. The status is limited to
 * the eight DispenseStatus constants, and equality and hashing cover all four fields in
 * declaration order.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptNotificationEventsInnerItemsInner(
    @field:SerializedName(
        value =
        "dispenseStatus"
    ) val dispenseStatus: ProscriptNotificationEventsInnerItemsInner.DispenseStatus,
    @field:SerializedName(value = "dispenseItemId") val dispenseItemId: kotlin.String,
    @field:SerializedName(value = "medication") val medication: ProscriptNotificationEventsInnerItemsInnerMedication,
    @field:SerializedName(value = "itemIndex") val itemIndex: kotlin.Int? = null
) : Serializable {

    /**
     * Values: DOWNLOADED,PREPARING,READY_FOR_COLLECTION,COLLECTED,PENDING_COURIER_COLLECTION,OUT_FOR_DELIVERY,DELIVERED,ABANDONED
     */
    enum class DispenseStatus(val value: kotlin.String) {

        /**
         * Gson resolves a JSON string through these annotation values, so renaming a constant in
         * code alone leaves the wire format unchanged, while changing an annotation changes which
         * string is accepted.
         */
        @SerializedName(value = "DOWNLOADED") DOWNLOADED("DOWNLOADED"),
        @SerializedName(value = "PREPARING") PREPARING("PREPARING"),
        @SerializedName(value = "READY_FOR_COLLECTION") READY_FOR_COLLECTION("READY_FOR_COLLECTION"),
        @SerializedName(value = "COLLECTED") COLLECTED("COLLECTED"),
        @SerializedName(value = "PENDING_COURIER_COLLECTION") PENDING_COURIER_COLLECTION("PENDING_COURIER_COLLECTION"),
        @SerializedName(value = "OUT_FOR_DELIVERY") OUT_FOR_DELIVERY("OUT_FOR_DELIVERY"),
        @SerializedName(value = "DELIVERED") DELIVERED("DELIVERED"),
        @SerializedName(value = "ABANDONED") ABANDONED("ABANDONED");
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptNotificationEventsInnerItemsInner) {
            return false
        }

        val proscriptNotificationEventsInnerItemsInner = o
        // Statuses compare as enum constants, the medication compares through its own equals, and
        // itemIndex matches only when both are null or both hold the same number.
        return this.dispenseStatus == proscriptNotificationEventsInnerItemsInner.dispenseStatus &&
            this.dispenseItemId == proscriptNotificationEventsInnerItemsInner.dispenseItemId &&
            this.medication == proscriptNotificationEventsInnerItemsInner.medication &&
            this.itemIndex == proscriptNotificationEventsInnerItemsInner.itemIndex
    }

    override fun hashCode(): kotlin.Int {
        var result = dispenseStatus.hashCode()
        result = (31 * result) + dispenseItemId.hashCode()
        result = (31 * result) + medication.hashCode()
        // A null itemIndex adds 0, the same as an index of 0, because Int.hashCode returns the
        // number itself.
        result = (31 * result) + (itemIndex?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProscriptNotificationEventsInnerItemsInner(dispenseStatus=$dispenseStatus, dispenseItemId=" +
            "$dispenseItemId, medication=$medication, itemIndex=$itemIndex)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
