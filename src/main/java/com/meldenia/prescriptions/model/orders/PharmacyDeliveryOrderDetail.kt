/*
 * Builds the detail for an order delivered from a pharmacy, adding a delivery address to the
 * shared order fields and passing the rest straight to OrderDetail.
 */
package com.meldenia.prescriptions.model.orders

import app.reminder.Reminder
import com.meldenia.prescriptions.model.user.UserAddress
import java.time.LocalDate
import org.openapitools.client.models.OrderResponse

/**
 * Order Detail specific to pharmacy delivery orders
 */
class PharmacyDeliveryOrderDetail(
    orderID: String,
    orderedDate: LocalDate,
    medication: List<OrderLineItem>,
    states: List<OrderStatus>,
    gpNotes: String?,
    val deliveryAddress: UserAddress,
    trackingUrl: String?,
    createdFrom: OrderResponse.CreatedFrom?,
    reminder: Reminder?
) : OrderDetail(orderID, orderedDate, medication, states, gpNotes, trackingUrl, createdFrom, reminder) {

    /**
     * Maps an Order: a null status list becomes empty, the request date is cut to a LocalDate, and
     * the fulfillment address is converted into the delivery address.
     */
    constructor(patientOrder: Order) : this(
        patientOrder.orderId,
        patientOrder.dateRequested.toLocalDate(),
        OrderLineItem.toLineItems(patientOrder.orderItems),
        patientOrder.orderStatus ?: emptyList(),
        patientOrder.gpNotes,
        UserAddress.fromFulfillmentAddress(patientOrder.fulfillment.address, 0L),
        patientOrder.trackingUrl,
        patientOrder.createdFrom,
        patientOrder.reminder
    )
}
