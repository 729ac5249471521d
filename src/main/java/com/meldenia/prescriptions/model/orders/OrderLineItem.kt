/*
 * Pairs a medication with its state for one line of an order, building both from an API order item
 * when the order is converted.
 */
package com.meldenia.prescriptions.model.orders

import com.meldenia.prescriptions.engine.api.Medication
import java.io.Serializable
import org.openapitools.client.models.MedicationCoursePrice
import org.openapitools.client.models.OrderItemGet

class OrderLineItem(
    val medication: Medication,
    val state: OrderLineItemState
) : Serializable {

    /**
     * Only the course id and the name come from the item, and the other Medication fields get
     * fixed fillers. A missing name becomes "Unknown" for both title and fullName. The state comes
     * from match3Status when it is set and from status otherwise, so an item that has both uses
     * match3Status.
     */
    constructor(orderItem: OrderItemGet) :
            this(medication = Medication(
                id = orderItem.courseId,
                itemId = orderItem.courseId,
                title = orderItem.name ?: "Unknown",
                description = "Unknown",
                isContraceptive = false,
                price = "Unknown",
                fullName = orderItem.name ?: "Unknown",
                medicationCoursePrice = MedicationCoursePrice(null, null),
                multiplier = -1),
                state = if (orderItem.match3Status != null)
                    OrderLineItemState.fromName(orderItem.match3Status)
                else
                    OrderLineItemState.fromName(orderItem.status))

    override fun equals(other: Any?): Boolean =
        (this === other) ||
            ((other is OrderLineItem) &&
                (medication == other.medication) &&
                (state == other.state))

    override fun hashCode(): Int = 31 * medication.hashCode() + state.hashCode()

    override fun toString(): String = "OrderLineItem(medication=$medication, state=$state)"

    companion object {

        /**
         * Keeps the input order; sorting happens later, in OrderDetail.
         */
        fun toLineItems(orderItemGetList: List<OrderItemGet>): List<OrderLineItem> =
            orderItemGetList.map { orderItemGet -> OrderLineItem(orderItemGet) }
    }
}
