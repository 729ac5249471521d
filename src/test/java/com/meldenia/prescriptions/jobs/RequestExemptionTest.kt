/*
 * Runs a home delivery for a user seeded with an exemption that lacks its certificate details. The
 * test walks the exemption questions, the payment-method detour and the HC2 checks, and ends by
 * reading the placed order from the backend.
 */
package com.meldenia.prescriptions.jobs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The exemption questions of a home delivery (own class: its user is seeded for it). */
class RequestExemptionTest : RequestJourney() {

    /**
     * Kim's exemption on file lacks its certificate details, so home delivery asks to confirm it. She no longer
     * has it. Answering that she pays opens the payment-method step (she has no card yet); back on the question,
     * the questions lead her to another exemption (HC2), whose details are checked (a past expiry is refused);
     * the order goes free with that exemption and no card.
     */
    @Test
    fun exemptionQuestionsInAHomeDelivery() {
        startRequest("kim.shaw@example.com")
        click("Edit")
        click("Home delivery")
        click("GP Registered")
        // The certificate prompt appears because the stored exemption lacks its details; Cancel
        // moves on to the questions.
        assertTrue(texts().toString(), texts().containsAll(listOf("Prescription prepayment certificate", "Submit", "Cancel")))
        click("Cancel")
        byText("Do you get free prescriptions?")
        click("No") // she would pay: the payment-method step, where she has no card yet
        byText("Add card")
        // Back leaves the payment-method step and returns to the question; idle lets the screen
        // settle.
        current.onBackPressed()
        idle()
        click("Yes")
        click("HC2 certificate")
        // Submit stays disabled until the certificate details are filled.
        assertFalse(byText("Submit").isEnabled)
        fill("Certificate number", "12345678")
        fill("Expiry date (DD/MM/YYYY)", "01/01/2020")
        click("Submit")
        byText("The date must be in the future")
        fill("Expiry date (DD/MM/YYYY)", "31/12/2030")
        click("Submit")
        assertTrue(texts().toString(), texts().containsAll(listOf("Exemption", "HC2 certificate", "Free")))

        click("Place order")
        byText("Allow notifications")
        val order = ordersOnBackend().first()
        // The backend receives the exemption as a short code, not the type's name.
        assertEquals("L", order.getJSONObject("exemption").getString("code"))
        assertEquals("12345678", order.getJSONObject("exemption").getString("number"))
        assertEquals("homeDelivery", order.getJSONObject("fulfillment").getString("delivery_type"))
        // With a valid exemption the total is zero and no card is attached.
        assertEquals(0, order.getInt("total_amount"))
        assertFalse(order.has("card_detail"))
    }
}
