/*
 * Finds the saved payment card whose token equals a card detail's token. It returns null for a
 * null detail, an expired detail or no match, and the first matching card in list order wins.
 */
package com.meldenia.prescriptions.utils

import org.openapitools.client.models.CardDetail
import payment.PaymentCard
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class DefaultPaymentCardFinder : PaymentCardFinder {

    override fun findPaymentCard(detail: CardDetail?, paymentCards: List<PaymentCard>): PaymentCard? {
        if (detail == null) return null

        if (isExpired(detail)) return null

        paymentCards
            .forEach { paymentCard ->
                if (detail.token == paymentCard.token) return paymentCard
            }

        return null
    }

    private fun isExpired(detail: CardDetail): Boolean {
        val formatter = DateTimeFormatter.ofPattern("MMyy")
        val today = LocalDate.now()
        val cardExpiry = YearMonth.parse(detail.expiry, formatter)
        // The check uses the last day of the MMyy expiry month, so a card stays valid through its
        // whole expiry month.
        return cardExpiry.atEndOfMonth().isBefore(today)
    }
}
