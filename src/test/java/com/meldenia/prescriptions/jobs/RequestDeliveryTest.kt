package com.meldenia.prescriptions.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** F: delivery by the user's own pharmacy (its own class: an ordered medication can't be requested again). */
class RequestDeliveryTest : RequestJourney() {

    /** F2, F5, F9: the user's own pharmacy delivers to the GP address; nothing is paid in the app. */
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
    }
}
