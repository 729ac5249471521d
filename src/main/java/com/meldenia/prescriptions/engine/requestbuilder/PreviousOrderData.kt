/*
 * Holds what is known about a user's previous order: whether it is historic, its delivery type,
 * pharmacy code and name, an optional address and card, and whether Google Pay was used.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import com.meldenia.prescriptions.model.user.UserAddress
import org.openapitools.client.models.Fulfillment
import payment.PaymentCard

data class PreviousOrderData(
    val isHistoric: Boolean,
    val deliveryType: Fulfillment.DeliveryType,
    val address: UserAddress?,
    val odsCode: String,
    val pharmacyName: String,
    val card: PaymentCard?,
    val usedGooglePay: Boolean,
)
