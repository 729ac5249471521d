/*
 * Holds the details of a home-delivery order that carries payment data. The shared and payment
 * fields go up to PaymentOrderDetail, and the delivery address is kept here. The secondary
 * constructor is the path from an Order, turning its address, card and exemption into local types.
 */
package com.meldenia.prescriptions.model.orders

import app.reminder.Reminder
import com.meldenia.prescriptions.engine.api.toPaymentCard
import com.meldenia.prescriptions.model.user.LocalExemption
import com.meldenia.prescriptions.model.user.UserAddress
import java.math.BigDecimal
import java.time.LocalDate
import org.openapitools.client.models.OrderResponse
import payment.PaymentCard

/**
 * The superclass receives estimatedTotal as paid, coopOrderId as paymentReference,
 * didComeFromGooglePay as isPayable and didComeFromApplePay as isRefundable, so PaymentOrderDetail
 * sees these values under its own parameter names.
 */
class HomeDeliveryOrderDetail(
    orderID: String,
    orderedDate: LocalDate,
    medication: List<OrderLineItem>,
    states: List<OrderStatus>,
    gpNotes: String?,
    totalCost: BigDecimal,
    val deliveryAddress: UserAddress,
    paymentCard: PaymentCard?,
    trackingUrl: String?,
    estimatedTotal: Boolean?,
    exemption: LocalExemption?,
    coopOrderId: String?,
    createdFrom: OrderResponse.CreatedFrom?,
    didComeFromGooglePay: Boolean,
    didComeFromApplePay: Boolean,
    reminder: Reminder?
) : PaymentOrderDetail(
    orderID = orderID,
    orderedDate = orderedDate,
    medication = medication,
    states = states,
    gpNotes = gpNotes,
    totalCost = totalCost,
    paymentCard = paymentCard,
    trackingUrl = trackingUrl,
    paid = estimatedTotal,
    exemption = exemption,
    paymentReference = coopOrderId,
    createdFrom = createdFrom,
    isPayable = didComeFromGooglePay,
    isRefundable = didComeFromApplePay,
    reminder = reminder,
) {

    /**
     * An exemption whose code is null is dropped and becomes a null exemption. A missing card
     * detail gives a null card, and the address is converted with 0L as its second argument.
     */
    constructor(patientOrder: Order): this(
        orderID = patientOrder.orderId,
        orderedDate = patientOrder.dateRequested.toLocalDate(),
        medication = OrderLineItem.toLineItems(patientOrder.orderItems),
        states = patientOrder.orderStatus ?: emptyList(),
        gpNotes = patientOrder.gpNotes,
        totalCost = patientOrder.totalAmount,
        deliveryAddress = UserAddress.fromFulfillmentAddress(patientOrder.fulfillment.address, 0L),
        paymentCard = patientOrder.cardDetail?.toPaymentCard(),
        trackingUrl = patientOrder.trackingUrl,
        estimatedTotal = patientOrder.isEstimatedTotal,
        exemption = patientOrder.exemption?.takeIf { exemption -> exemption.code != null }?.let { LocalExemption(it) },
        coopOrderId = patientOrder.coopOrderId,
        createdFrom = patientOrder.createdFrom,
        didComeFromGooglePay = patientOrder.didComeFromGooglePay,
        didComeFromApplePay = patientOrder.didComeFromApplePay,
        reminder = patientOrder.reminder,
    )
}
