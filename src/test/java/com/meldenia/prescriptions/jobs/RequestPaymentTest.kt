/*
 * Covers a paid home delivery for one seeded user. It checks the fridge-item flag on the delivery
 * choice, adding a card and finding it stored by the backend, and a saved card that must pass 3-D
 * Secure. The first bank check fails and the second passes. The number of orders on the backend,
 * taken before paying, shows that only the passing check creates an order.
 */
package com.meldenia.prescriptions.jobs

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A paid home delivery: a card added in the request, a saved card that asks for 3-D Secure. */
class RequestPaymentTest : RequestJourney() {

    /** The drug-warning branch: a fridge item is flagged, and home delivery, then a row of its own, still leads on. */
    @Test
    fun aFridgeItemIsFlaggedAndHomeDeliveryStillLeadsOn() {
        startRequest("sam.patel@example.com", "Insulin glargine")
        click("Edit")
        byText("Fridge item")
        click("Home delivery")
        // Once home delivery is chosen the fridge flag is no longer shown.
        assertFalse(texts().toString(), texts().contains("Fridge item"))
    }

    /**
     * Sam's pharmacy is out of delivery range of his GP address, so home
     * delivery goes to the online pharmacy; he adds a card (tokenised, then stored by the backend with the expiry he
     * typed, and listed when he is back on the card picker), then
     * pays with his saved card that asks for 3-D Secure. The bank first fails the check (error dialog,
     * nothing ordered), then passes it: the order is confirmed and stored; he declines notifications.
     */
    @Test
    fun homeDeliveryPaidByCardThrough3dSecure() {
        startRequest("sam.patel@example.com")
        // opened ready to collect from his pharmacy, as he did last time
        assertTrue(texts().toString(), texts().containsAll(listOf("Check your order", "Fallowfield Pharmacy")))
        click("Edit")
        // drop(1) skips the screen's first text, leaving the two delivery choices in order.
        assertEquals(listOf("Collect from this pharmacy", "Home delivery"), texts().drop(1))
        click("Home delivery")
        click("GP Registered")

        // The request screen is kept so it can be resumed after the card form finishes.
        val request = current
        click("Add card")
        type("5555555555554444", 0)
        type("123", 1)
        type("11/35", 2)
        click("Submit")
        assertTrue(current.isFinishing)
        val cards = JSONArray(backendGet("payments/cards")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        // The backend stores the expiry without its slash, so 11/35 becomes 1135.
        assertEquals(cards.toString(), "1135", cards.single { it.getString("number") == "4444" }.getString("expiry"))
        resume(request) // back on the card picker, which lists the new card
        byText("Card ending 4444")

        click("Card ending 1091")
        assertTrue(texts().toString(), texts().containsAll(listOf("Deliver to", "GP Registered", "Card ending 1091", "£9.90")))
        click("Estimated total")
        // The estimated-total explanation opens as a dialog, which must be dismissed before
        // ordering.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().apply { assertTrue(isShowing); dismiss() }
        idle()
        // The order count taken here shows that a failed check adds no order.
        val before = ordersOnBackend().size

        click("Place order")
        bankRedirectsTo("https://shop.example/pharmacy/error")
        // After the failed check the count is unchanged.
        assertEquals(before, ordersOnBackend().size)

        click("Place order")
        // With no URL given the redirect passes the check, as the new order below shows.
        bankRedirectsTo()
        byText("Allow notifications")
        val order = ordersOnBackend().first()
        val fulfillment = order.getJSONObject("fulfillment")
        assertEquals("homeDelivery", fulfillment.getString("delivery_type"))
        assertEquals("Online pharmacy", fulfillment.getString("pharmacy_name"))
        assertEquals("M20 2RN", fulfillment.getJSONObject("address").getString("postcode"))
        assertEquals("1091", order.getJSONObject("card_detail").getString("number"))
        // Exactly one order was added, by the passing attempt.
        assertEquals(before + 1, ordersOnBackend().size)

        click("Not now")
        byText("We will remind you when it is time to reorder.")
    }
}
