package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * E1, G1, G2 from one sign-in (a second signIn() in the same class stops at PIN creation): the full
 * user's medications and banner, the orders list with each order's latest state, and one order's details.
 */
@Config(qualifiers = "w411dp-h1800dp")
class HomeTest : AppTestSupport() {
    @Test
    fun medicationsThenOrdersThenAnOrdersDetails() {
        signIn()
        val home = texts()
        assertTrue(home.toString(), home.containsAll(listOf("Atorvastatin", "Salbutamol", "Insulin glargine",
            "Order repeat prescriptions at least 7 days before you run out.")))

        click("Orders")
        val orders = texts()
        assertTrue(orders.toString(), orders.containsAll(listOf("Action needed", "Complete")))

        click(orders.filter { it.startsWith("Order ") }[1])
        assertTrue(current is OrderDetailsActivity)
        val details = texts()
        assertTrue(details.toString(), details.containsAll(listOf("Your order is complete.", "Salbutamol 100micrograms/dose inhaler")))
        assertTrue(details.toString(), details.any { it.startsWith("Reminder set for") })
    }
}
