/*
 * Holds the details of an order the patient collects from a pharmacy. The fields every order
 * shares go to OrderDetail, and the pharmacy, built from the order's fulfillment, is kept here.
 */
package com.meldenia.prescriptions.model.orders

import app.reminder.Reminder
import com.meldenia.prescriptions.model.pharmacy.Pharmacy
import java.time.LocalDate
import org.openapitools.client.models.OrderResponse

class CollectionOrderDetail(
    orderID: String,
    orderedDate: LocalDate,
    medication: List<OrderLineItem>,
    states: List<OrderStatus>,
    gpNotes: String?,
    val pharmacy: Pharmacy,
    trackingUrl: String?,
    createdFrom: OrderResponse.CreatedFrom?,
    reminder: Reminder?,
) : OrderDetail(
    orderID = orderID,
    orderedDate = orderedDate,
    medication = medication,
    states = states,
    gpNotes = gpNotes,
    trackingUrl = trackingUrl,
    createdFrom = createdFrom,
    reminder = reminder) {

    /**
     * Builds the detail from an Order. A null status list becomes empty, each order item becomes
     * one line item, and only the local date of the request is kept.
     */
    constructor(patientOrder: Order): this(
        orderID = patientOrder.orderId,
        orderedDate = patientOrder.dateRequested.toLocalDate(),
        medication = OrderLineItem.toLineItems(patientOrder.orderItems),
        states = patientOrder.orderStatus ?: emptyList(),
        gpNotes = patientOrder.gpNotes,
        pharmacy = Pharmacy(patientOrder.fulfillment),
        trackingUrl = patientOrder.trackingUrl,
        createdFrom = patientOrder.createdFrom,
        reminder = patientOrder.reminder,
    )
}
