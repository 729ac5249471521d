/*
 * Signs in once and walks the home screens in one test. It checks the seeded medications and
 * banner, then selects a medication so the request bar appears. It switches to Orders and back to
 * confirm the selection survives the tab change, then opens the second order row and checks its
 * details.
 */
package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivity
import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/**
 * From one sign-in (a second signIn() in the same class stops at PIN creation): the full
 * user's medications and banner, a medication selected (kept while the user looks at the orders), the
 * orders list with each order's latest state, and one order's details.
 */
@Config(qualifiers = "w411dp-h1800dp")
class HomeTest : AppTestSupport() {
    @Test
    fun medicationsThenOrdersThenAnOrdersDetails() {
        signIn()
        val home = texts()
        assertTrue(home.toString(), home.containsAll(listOf("Atorvastatin", "Salbutamol", "Insulin glargine",
            "Order repeat prescriptions at least 7 days before you run out.")))
        // the request bar (selected count, Continue) opens once a medication is selected
        val bar = current.findViewById<View>(R.id.indicatorLayout)
        // The bar's view exists before any selection, so seen() is used to tell whether it is
        // actually on screen rather than merely present.
        assertFalse(seen(bar))
        click("Salbutamol")
        // Finding "1" among the texts stands for the selected count on the bar after one
        // medication was tapped.
        assertTrue(seen(bar) && texts().contains("1"))

        click("Orders")
        val orders = texts()
        assertTrue(orders.toString(), orders.containsAll(listOf("Action needed", "Complete")))
        click("Prescriptions")
        assertTrue(seen(bar) && texts().contains("1"))
        click("Orders")

        // orders holds the row texts captured before the tab switch; [1] is the second text
        // starting with "Order ", and clicking that text opens its order's details.
        click(orders.filter { it.startsWith("Order ") }[1])
        assertTrue(current is OrderDetailsActivity)
        val details = texts()
        assertTrue(details.toString(), details.containsAll(listOf("Your order is complete.", "Salbutamol 100micrograms/dose inhaler")))
        assertTrue(details.toString(), details.any { it.startsWith("Reminder set for") })
    }

    /** A view the user can see: shown, and not clipped or scaled away by its parents. */
    private fun seen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())
}
