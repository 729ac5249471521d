/*
 * Holds a post office collection order: the shared payment fields plus the collection store. Both
 * payment flags, isPayable and isRefundable, are fixed to false when handing values to
 * PaymentOrderDetail, so this order type is never payable or refundable.
 */
package com.meldenia.prescriptions.model.orders

import app.reminder.Reminder
import com.meldenia.prescriptions.engine.api.toPaymentCard
import com.meldenia.prescriptions.engine.api.toStore
import com.meldenia.prescriptions.model.user.LocalExemption
import java.math.BigDecimal
import java.time.LocalDate
import org.openapitools.client.models.OrderResponse
import org.openapitools.client.models.Store
import payment.PaymentCard

/**
 * Order Detail specific to post office collection orders
 */
class PostOfficeOrderDetail(
    orderID: String,
    orderedDate: LocalDate,
    medication: List<OrderLineItem>,
    states: List<OrderStatus>,
    gpNotes: String?,
    totalCost: BigDecimal,
    val store: Store,
    paymentCard: PaymentCard?,
    trackingUrl: String?,
    paid: Boolean?,
    exemption: LocalExemption?,
    paymentReference: String?,
    createdFrom: OrderResponse.CreatedFrom?,
    reminder: Reminder?
) : PaymentOrderDetail(
    orderID,
    orderedDate,
    medication,
    states,
    gpNotes,
    totalCost,
    paymentCard,
    exemption,
    trackingUrl,
    paid,
    paymentReference,
    createdFrom,
    false,
    false,
    reminder
) {

    /**
     * Maps an Order: paid is taken from isEstimatedTotal and the payment reference from
     * coopOrderId. An exemption is built only when its code is non-null, a missing card stays
     * null, a null status list becomes empty, and the store comes from the fulfillment address.
     */
    constructor(patientOrder: Order) : this(
        patientOrder.orderId,
        patientOrder.dateRequested.toLocalDate(),
        OrderLineItem.toLineItems(patientOrder.orderItems),
        patientOrder.orderStatus ?: emptyList(),
        patientOrder.gpNotes,
        patientOrder.totalAmount,
        patientOrder.fulfillment.address.toStore(),
        patientOrder.cardDetail?.toPaymentCard(),
        patientOrder.trackingUrl,
        patientOrder.isEstimatedTotal,
        patientOrder.exemption?.takeIf { it.code != null }?.let { LocalExemption(it) },
        patientOrder.coopOrderId,
        patientOrder.createdFrom,
        patientOrder.reminder
    )
}
