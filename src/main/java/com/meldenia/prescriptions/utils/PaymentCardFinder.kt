/*
 * Declares lookup of a saved payment card for a card detail that may be null.
 */
package com.meldenia.prescriptions.utils

import org.openapitools.client.models.CardDetail
import payment.PaymentCard

interface PaymentCardFinder {

    fun findPaymentCard(detail: CardDetail?, paymentCards: List<PaymentCard>): PaymentCard?
}
