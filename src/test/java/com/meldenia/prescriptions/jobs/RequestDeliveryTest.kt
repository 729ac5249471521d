package com.meldenia.prescriptions.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** F: delivery by the user's own pharmacy (its own class: an ordered medication can't be requested again). */
class RequestDeliveryTest : RequestJourney() {

    /**
     * F2, F5, F9: the user's own pharmacy delivers to the GP address; nothing is paid in the app. F11: the
     * notification prompt seen, paying for an amended order ends on the payment confirmation, whose Done closes it.
     */
    @Test
    fun deliveryFromTheUsersPharmacy() {
        startRequest("alex.taylor@example.com")
        click("Delivery from your pharmacy")
        assertTrue(texts().toString(), texts().containsAll(listOf("Delivered by Piccadilly Pharmacy", "GP Registered")))
        assertFalse(texts().contains("Payment"))
        click("Place order")
        byText("Allow notifications")

        val order = ordersOnBackend().first()
        val fulfillment = order.getJSONObject("fulfillment")
        assertEquals("pharmacyDelivery", fulfillment.getString("delivery_type"))
        assertEquals("FQ101", fulfillment.getString("pharmacy_ods_code"))
        assertEquals("M14 5RB", fulfillment.getJSONObject("address").getString("postcode"))
        assertTrue(order.toString(), order.getJSONArray("order_items").getJSONObject(0).getString("name").startsWith("Salbutamol"))
        assertFalse(order.has("card_detail"))

        grantNotifications()
        click("Allow notifications")
        click("Continue")
        current = dashboard
        click("Orders")
        val id = texts().let { it[it.indexOf("Action needed") - 1].removePrefix("Order ") }
        click("Action needed")
        click("Accept")
        click("Add a payment method")
        click("Card ending 4242")
        val payment = current
        click("Place order")
        assertEquals(listOf("Done", "Payment received"), texts())
        click("Done")
        assertTrue(payment.isFinishing)
        val statuses = ordersOnBackend().first { it.getString("order_id") == id }.getJSONArray("order_statuses")
        assertTrue(statuses.toString(), (0 until statuses.length()).any { statuses.getJSONObject(it).getString("code") == "Paid" })
    }
}
