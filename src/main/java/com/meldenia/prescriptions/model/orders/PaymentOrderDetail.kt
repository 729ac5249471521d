package com.meldenia.prescriptions.model.orders

import app.reminder.Reminder
import com.meldenia.prescriptions.model.user.LocalExemption
import java.math.BigDecimal
import java.time.LocalDate
import org.openapitools.client.models.OrderResponse
import payment.PaymentCard

/** Base order details that have payment cards. */
abstract class PaymentOrderDetail(
    orderID: String,
    orderedDate: LocalDate,
    medication: List<OrderLineItem>,
    states: List<OrderStatus>,
    gpNotes: String?,
    val totalCost: BigDecimal,
    val paymentCard: PaymentCard?,
    val exemption: LocalExemption?,
    trackingUrl : String?,
    val paid: Boolean?,
    private val paymentReference: String?,
    createdFrom: OrderResponse.CreatedFrom?,
    val isPayable: Boolean,
    val isRefundable: Boolean,
    reminder: Reminder?
) : OrderDetail(
    orderID,
    orderedDate,
    medication,
    states,
    gpNotes,
    trackingUrl,
    createdFrom,
    reminder
)
