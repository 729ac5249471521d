/*
 * Base for all delivery-specific order details, holding the fields they share and keeping the line
 * items in title order.
 */
package com.meldenia.prescriptions.model.orders

import app.reminder.Reminder
import java.io.Serializable
import java.time.LocalDate
import org.openapitools.client.models.OrderResponse

abstract class OrderDetail(
    val orderID: String,
    val orderedDate: LocalDate,
    medication: List<OrderLineItem>,
    val states: List<OrderStatus>,
    val gpNotes: String?,
    val trackingUrl: String?,
    val createdFrom: OrderResponse.CreatedFrom?,
    val reminder: Reminder?
) : Serializable {
    /**
     * Sorted once at construction, so orderLineItems returns this same sorted list on every read.
     */
    private val sortedMedication: List<OrderLineItem> = medication.sortedWith(OrderDetailComparator())

    val orderLineItems get() = sortedMedication
}
