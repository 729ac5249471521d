/*
 * Places an order for delivery by the user's own pharmacy and checks the order the backend
 * received. It then accepts an amended order and pays it through a faked Google Pay sheet.
 * RequestJourney provides startRequest, the dashboard and the backend readers. The device's Google
 * Pay answers are static, so @After resets them for later tests.
 */
package com.meldenia.prescriptions.jobs

import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Delivery by the user's own pharmacy (its own class: an ordered medication can't be requested again). */
class RequestDeliveryTest : RequestJourney() {

    /**
     * The user's own pharmacy delivers to the GP address; nothing is paid in the app. The
     * notification prompt seen, paying for an amended order (with Google Pay) ends on the payment confirmation,
     * whose Done closes it.
     */
    @Test
    fun deliveryFromTheUsersPharmacy() {
        startRequest("alex.taylor@example.com")
        click("Delivery from your pharmacy")
        assertTrue(texts().toString(), texts().containsAll(listOf("Delivered by Piccadilly Pharmacy", "GP Registered")))
        assertFalse(texts().contains("Payment"))
        click("Place order")
        byText("Allow notifications")

        // The order is read back from the backend, so these checks cover what was sent, not what
        // the screen showed.
        val order = ordersOnBackend().first()
        val fulfillment = order.getJSONObject("fulfillment")
        assertEquals("pharmacyDelivery", fulfillment.getString("delivery_type"))
        assertEquals("FQ101", fulfillment.getString("pharmacy_ods_code"))
        assertEquals("M14 5RB", fulfillment.getJSONObject("address").getString("postcode"))
        assertTrue(order.toString(), order.getJSONArray("order_items").getJSONObject(0).getString("name").startsWith("Salbutamol"))
        // No card detail is sent, because nothing is paid in the app at ordering time.
        assertFalse(order.has("card_detail"))

        // Granting first means the system prompt behind Allow notifications is already answered.
        grantNotifications()
        click("Allow notifications")
        click("Continue")
        current = dashboard
        click("Orders")
        // On the Orders list the label just before "Action needed" is the order's title, so
        // dropping "Order " leaves its id.
        val id = texts().let { it[it.indexOf("Action needed") - 1].removePrefix("Order ") }
        click("Action needed")
        click("Accept")
        // The device has Google Pay, and its sheet answers with a payment token
        val token = JSONObject().put("signature", "sig").put("protocolVersion", "ECv2").put("signedMessage", "{\"encryptedMessage\":\"e\"}")
        // true says the device has Google Pay; the second value is what its sheet returns.
        PaymentsClient.setDeviceAnswers(true, JSONObject().put("paymentMethodData",
            JSONObject().put("tokenizationData", JSONObject().put("type", "PAYMENT_GATEWAY").put("token", token.toString())).toString()).toString())
        click("Add a payment method")
        click("Google Pay")
        val payment = current
        click("Pay with Google Pay")
        // The confirmation shows exactly these two texts, in this order.
        assertEquals(listOf("Done", "Payment received"), texts())
        click("Done")
        assertTrue(payment.isFinishing)
        val paid = ordersOnBackend().first { it.getString("order_id") == id }
        assertEquals("GOOGLE_PAY", paid.getString("payment_method"))
        val statuses = paid.getJSONArray("order_statuses")
        assertTrue(statuses.toString(), (0 until statuses.length()).any { statuses.getJSONObject(it).getString("code") == "Paid" })
    }

    @After
    fun noGooglePay() = PaymentsClient.setDeviceAnswers(false, null)
}
