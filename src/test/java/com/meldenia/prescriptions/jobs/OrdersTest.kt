/*
 * OrdersTestSupport gives order tests three helpers: row lookup by state, direct opening of an
 * order's details, and access to the latest dialog's views. Each test class built on it signs in
 * once and drives one order journey against the test backend. The journeys cover accepting and
 * paying for an amended order, rejecting one and opening help, and opening an order from a tapped
 * push after the PIN. They also cover creating and deleting reminders. OrderStatesTest instead
 * builds Order and OrderStatus values directly to check how statuses, deadlines and line-item
 * states are derived.
 */
package com.meldenia.prescriptions.jobs

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import com.meldenia.prescriptions.services.FirebaseService
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsActivity
import com.meldenia.prescriptions.ui.activities.home.OrderDetailsConfirmationActivity
import com.meldenia.prescriptions.ui.activities.WebviewActivity
import com.meldenia.prescriptions.ui.activities.pin.PinEntryActivity
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.model.orders.OrderLineItem
import com.meldenia.prescriptions.model.orders.OrderLineItemState
import com.meldenia.prescriptions.model.orders.OrderStatus
import com.meldenia.prescriptions.DrawableIds
import java.math.BigDecimal
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.FulfillmentAddress
import org.openapitools.client.models.OrderItemGet
import org.openapitools.client.models.OrderStatusGet
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Helpers of the orders lane: order rows by their state, and the views of a shown dialog or sheet. */
abstract class OrdersTestSupport : AppTestSupport() {
    /** Opens the Orders tab and returns the texts of its rows, "Order <id>" followed by the row's state. */
    fun openOrders(): List<String> {
        click("Orders")
        return texts()
    }

    /** The id of the order whose row shows [state] (the row's first line is "Order <id>"). */
    fun orderWithState(state: String, rows: List<String> = texts()): String =
        rows[rows.indexOf(state) - 1].removePrefix("Order ")

    /**
     * Opens [orderId]'s details as the orders list does. Host quirk: once an activity started over the Dashboard
     * has finished, Robolectric leaves the Dashboard's requested layout undone (isLayoutRequested stays true), so
     * a check after a finished screen opens the details itself.
     */
    fun openOrderDetails(orderId: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The id goes in EXTRA_ORDER; building the activity anew sidesteps the Dashboard's
        // unfinished layout described above.
        current = Robolectric.buildActivity(OrderDetailsActivity::class.java,
            Intent(app, OrderDetailsActivity::class.java).putExtra("EXTRA_ORDER", orderId)).setup().get()
        return follow()
    }

    /**
     * All views under the most recent dialog's window; this expects that a dialog has been shown.
     */
    fun dialogViews(): List<View> = views(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Only visible TextViews with non-blank text, so views hidden inside a sheet don't count.
     */
    fun dialogTexts(): List<String> = dialogViews().filter { it.seen && it is android.widget.TextView }
        .map { (it as android.widget.TextView).text.toString() }.filter { it.isNotBlank() }

    /** Clicks the shown view of the latest dialog whose text is [text]. */
    fun clickInDialog(text: String) {
        var view = dialogViews().filterIsInstance<android.widget.TextView>().first { it.seen && it.text.toString() == text } as View
        // Climbs to the first clickable ancestor, stopping at the root if none is clickable.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // follow() lets whatever the click started become current.
        follow()
    }
}

/** Accept an amended order and pay for it with a saved card. */
@Config(qualifiers = "w411dp-h1800dp")
class OrdersTest : OrdersTestSupport() {
    @Test
    fun acceptAnAmendedOrderAndPayByCard() {
        // signIn returns the Dashboard, kept so the test can come back to it after the payment
        // screens.
        val dashboard = signIn()
        val id = orderWithState("Action needed", openOrders())
        // Clicking the actionable row's state opens the confirmation screen for that order.
        click("Action needed")
        assertTrue(current is OrderDetailsConfirmationActivity)
        // the amendment: both lines listed (one taken off by the pharmacy), the amount to pay
        assertTrue(texts().toString(), texts().containsAll(listOf("2 items updated", "Atorvastatin 20mg tablets",
            "Levothyroxine 50microgram tablets", "Order amount £9.90", "Accept", "Reject")))

        // Accept leads to payment; the saved card is picked from the payment methods, and the
        // summary shows the card and the amount.
        click("Accept")
        click("Add a payment method")
        click("Card ending 4242")
        assertTrue(texts().toString(), texts().containsAll(listOf("Card ending 4242", "£9.90")))
        click("Place order")
        // paid: the app goes on to the notification prompt, and the order now shows as paid
        byText("Allow notifications")
        // The app has moved on to the notification prompt; making the Dashboard current again and
        // idling lets the rows be read from it.
        current = dashboard
        idle()
        assertEquals(id, orderWithState("Paid"))
        // After payment, no row shows Action needed.
        assertFalse(texts().contains("Action needed"))
    }
}

/** Reject an amended order; the pharmacy is told and the order shows as rejected; the screen's Help opens the messenger (offline: the help centre). */
@Config(qualifiers = "w411dp-h1800dp")
class OrderRejectTest : OrdersTestSupport() {
    @Test
    fun rejectAnAmendedOrder() {
        val dashboard = signIn()
        val id = orderWithState("Action needed", openOrders())
        click("Action needed")
        // The first Reject opens the confirmation of the rejection with the total; the second
        // Reject below confirms it.
        click("Reject")
        assertTrue(texts().toString(), texts().containsAll(listOf("Total £9.90", "Atorvastatin 20mg tablets")))
        click("Reject")
        // Kept so the test can return to it after the help screen.
        val confirmation = current
        clickId("includedLayoutHelpButton")
        assertTrue(current is WebviewActivity)
        // The help button opens a web view whose EXTRA_LINK is the help centre address.
        assertEquals("https://helpcenter.example/app/en", current.intent.getStringExtra("EXTRA_LINK"))
        current = confirmation
        click("Close")
        // Close finishes the confirmation screen; the Dashboard is then made current to read the
        // updated row.
        assertTrue(confirmation.isFinishing)
        current = dashboard
        idle()
        assertEquals(id, orderWithState("Rejected"))
    }
}

/** Tapping an order-update push opens the app through the splash and, after the PIN, that order's details. */
@Config(qualifiers = "w411dp-h1800dp")
class OrderFromPushTest : OrdersTestSupport() {
    @Test
    fun anOrderPushOpensTheOrderAfterThePin() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signIn()
        val id = orderWithState("Complete", openOrders())
        // With the key store cleared, the splash routes through PinEntryActivity before it opens
        // the order.
        UnifiedKeyStore.clearKeyStore() // a new process: the stored session and PIN stay
        // The bundle has the same shape push() builds in the notifications tests; an id of
        // ord-1002 would be named CO1002 in the data.
        val push = Bundle().apply {
            putString("from", "1234567890")
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "Your order is complete\nThank you for collecting it.")
            putString("notification_type", "ORDER_STATUS_UPDATE")
            // the push names the order by its coop order id
            putString("notification_data", """{"orderId":"CO${id.removePrefix("ord-")}","patientId":"pt-1001"}""")
        }
        Robolectric.buildService(FirebaseService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The last posted notification is this push's; its saved tap intent is what a tap would
        // start.
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        current = splash
        assertTrue(follow() is PinEntryActivity)
        enterPin("1357")
        // The PIN screen's success is handed back to the splash as RESULT_OK, and the splash goes
        // on from there to the order the push named.
        shadowOf(splash).receiveResult(Intent(splash, PinEntryActivity::class.java), Activity.RESULT_OK, null)
        current = splash
        // The splash must open the order's details, and those details must show the order picked
        // earlier.
        assertTrue(follow() is OrderDetailsActivity)
        assertTrue(texts().toString(), texts().containsAll(listOf("Order $id", "Your order is complete.")))
    }
}

/** Create a reorder reminder from an order (its dates and channels); delete one from Settings. */
@Config(qualifiers = "w411dp-h1800dp")
class RemindersTest : OrdersTestSupport() {
    @Test
    fun deleteAReminder() {
        signIn()
        click("Settings")
        click("Reminders")
        val day = DateTimeFormatter.ofPattern("d MMMM yyyy")
        // Dates are formatted in UTC in the list's short form: the seeded reminder 20 days ahead
        // is listed, and the one 30 days back is not.
        val seeded = "Reminder for " + LocalDate.now(ZoneOffset.UTC).plusDays(20).format(day)
        // the seeded reminder whose day has passed was sent: only reminders still to come are listed
        assertFalse(texts().contains("Reminder for " + LocalDate.now(ZoneOffset.UTC).minusDays(30).format(day)))
        // A reminder's text and its Delete button share a parent row, so the Delete of that row is
        // clicked rather than the first on screen.
        val row = views().first { it is android.widget.TextView && it.text.toString() == seeded }.parent as View
        (row as android.view.ViewGroup).let { r -> views(r).first { it is android.widget.TextView && it.text.toString() == "Delete" }.performClick() }
        idle()
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Do you want to delete this reminder?"))
        clickInDialog("Delete reminder")
        assertFalse(texts().contains(seeded))
    }

    /**
     * The reminder screen proposes a day four weeks ahead; another pick from the sheet (8 weeks) is the day
     * stored; with neither email nor push chosen, Continue is off and the screen says why; push alone is stored as push.
     */
    @Test
    fun reminderDatesAndChannels() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signIn()
        // The third order row is used.
        val order = openOrders().filter { it.startsWith("Order ") }[2]
        click(order)
        click("Create reminder")
        val today = LocalDate.now(ZoneOffset.UTC)
        val long = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy")
        // Clicking the proposed date, today plus four weeks in the screen's long form, opens the
        // sheet of other intervals.
        click(today.plusWeeks(4).format(long))
        clickInDialog("8 weeks")
        clickInDialog("Done")
        byText(today.plusWeeks(8).format(long))

        // Both channels start on; turning off email and then push leaves none, which disables
        // Continue and shows the hint.
        click("Email")
        click("Push notifications")
        assertFalse(byText("Continue").isEnabled)
        byText("Choose email, push notifications or both.")
        // Turning push back on alone enables Continue again.
        click("Push notifications")
        assertTrue(byText("Continue").isEnabled)
        val reminderScreen = current
        click("Continue")
        assertTrue(reminderScreen.isFinishing)
        // push notifications only, as chosen
        val stored = backend.reminderOf("alex.taylor@example.com", order.removePrefix("Order "))!!
        assertTrue(stored, stored.contains("\"email_consent\":false") && stored.contains("\"push_notification_consent\":true"))
        // Reopened directly because of the layout quirk described in openOrderDetails; the stored
        // date is then shown in the short form.
        openOrderDetails(order.removePrefix("Order "))
        byText("Reminder set for " + today.plusWeeks(8).format(DateTimeFormatter.ofPattern("d MMMM yyyy")))
    }
}

/**
 * How an order's state shows: the latest status decides; an order is actionable (opens the accept screen) only
 * while awaiting payment before its deadline; status texts carry tracking and contact-us marks; an amended
 * line takes the pharmacy's amendment state over its own.
 */
@Config(qualifiers = "w411dp-h1800dp")
class OrderStatesTest : OrdersTestSupport() {
    /**
     * Builds a status through OrderStatus.create, with the code also used as the short
     * description; kind defaults to OK, and null gives a status without a kind.
     */
    private fun status(code: String, long: String = "", kind: OrderStatusGet.Status? = OrderStatusGet.Status.OK) = OrderStatus.create(
        OrderStatusGet(code = code, shortDescription = code, longDescription = long, backgroundColour = "#FFFFFF", textColour = "#000000", status = kind))

    /**
     * Everything but the status list and the payment deadline until is fixed, so each check varies
     * only those two.
     */
    private fun order(statuses: List<OrderStatus>?, until: OffsetDateTime?) = Order("ord-1", emptyList(), BigDecimal.TEN, null, until,
        OffsetDateTime.now(), Fulfillment(Fulfillment.DeliveryType.homeDelivery, "FGF90", "Online", FulfillmentAddress()),
        null, statuses, null, null, null, false, "CO1", null, false, false, null)

    @Test
    fun orderStatesAndAmendments() {
        // later is one day ahead, so later.minusDays(2) is one day in the past.
        val later = OffsetDateTime.now(ZoneOffset.UTC).plusDays(1)
        val awaiting = status("AwaitingPayment", kind = OrderStatusGet.Status.WARNING)
        // Awaiting payment first with the deadline ahead is actionable. A passed deadline, a Paid
        // status ahead of it, or no deadline at all each make the order not actionable.
        assertTrue(order(listOf(awaiting, status("Requested")), later).isActionable)
        assertFalse(order(listOf(awaiting), later.minusDays(2)).isActionable)
        assertFalse(order(listOf(status("Paid"), awaiting), later).isActionable)
        assertFalse(order(listOf(awaiting), null).isActionable)
        // The awaiting-payment match ignores case.
        assertTrue(status("awaitingpayment").isAwaitingPayment)

        val dispatched = status("Dispatched", "On its way. {tracking}")
        assertTrue(dispatched.isTrackingStatus)
        // The {tracking} mark flags tracking and is removed from the text, leaving "On its way. ".
        assertEquals("On its way. ", dispatched.description)
        val rejected = status("Rejected", "Declined. {contactUs}", OrderStatusGet.Status.REJECTED)
        assertTrue(rejected.isRejected && rejected.isContactUsStatus && !rejected.isTrackingStatus)
        // {contactUs} flags contact-us and becomes a link in the description.
        assertEquals("Declined. <a href=\"exampleapp://contact_us\">contact us</a>", rejected.description)
        assertEquals(DrawableIds.statusLabelRejected, rejected.getStatusLabelRes())
        // A status with no kind gets the warning label.
        assertEquals(DrawableIds.statusLabelWarning, status("Odd", kind = null).getStatusLabelRes())

        // Traced: c1 has amendment "Removed", which wins over Issued, giving REMOVED. c2's
        // lower-case "added" gives ADDED. c3 gives ISSUED. c4's unknown state "Unknown" gives
        // REQUESTED.
        assertEquals(listOf(OrderLineItemState.REMOVED, OrderLineItemState.ADDED, OrderLineItemState.ISSUED, OrderLineItemState.REQUESTED),
            OrderLineItem.toLineItems(listOf(OrderItemGet("c1", "A", "Issued", null, "Removed"), OrderItemGet("c2", "B", null, null, "added"),
                OrderItemGet("c3", "C", "Issued"), OrderItemGet("c4", "D", "Unknown"))).map { it.state })
    }
}
