/*
 * Checks the seeded My bookings list and its Add to calendar action. DeviceCalendar is registered
 * under the calendar authority, so the app's inserts land in its events list. The calendar
 * permissions are granted before the screen opens. Cards are read in on-screen order and matched
 * by service name, date and actions. The inserted event's start and end are then compared with a
 * start time computed in the device's zone.
 */
package com.meldenia.prescriptions.jobs

import android.Manifest
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The My bookings tab of a signed-in user with seeded bookings (stubs/server/seed.json). */
@Config(qualifiers = "w411dp-h1800dp")
class ServicesMyBookingsTest : AppTestSupport() {
    /** The device calendar as a calendar app's provider keeps it: the events inserted. */
    class DeviceCalendar : ContentProvider() {
        /**
         * Inserted values, in insert order. The test reads this list after the tap.
         */
        val events = mutableListOf<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // values!! throws when the app inserts with no values.
            events += values!!
            // The returned uri ends in the 1-based count, so the first event is uri/1.
            return ContentUris.withAppendedId(uri, events.size.toLong())
        }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(projection)
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private fun day(offset: Long): String = LocalDate.now(ZoneOffset.UTC).plusDays(offset).format(DateTimeFormatter.ofPattern("d MMMM yyyy"))

    /**
     * The service names a card can show. The first one found on a card is taken as that card's
     * service.
     */
    private val serviceNames = setOf("COVID-19 booster", "Flu vaccination", "Travel consultation", "Weight check")

    /** The booking card showing [text]. */
    private fun card(text: String): View = views().filterIsInstance<CardView>()
        .first { c -> views(c).any { it is TextView && it.seen && it.text.toString() == text } }

    /** Taps [label] on the booking card showing [text]. */
    private fun tap(text: String, label: String) {
        views(card(text)).filterIsInstance<TextView>().first { it.seen && it.text.toString() == label }.performClick()
        idle()
    }

    private fun openMyBookings() {
        signIn()
        click("Services")
        click("My bookings")
    }

    /**
     * The list keeps cancelled bookings and those that started within 30 days (the one from
     * 45 days ago goes), upcoming ones earliest first, past ones last with no actions; Add to
     * calendar writes the booking into the device calendar and opens the calendar at its start.
     */
    @Test
    fun myBookingsListAndAddToCalendar() {
        // Registered before the screen opens, so the app's calendar writes resolve to this
        // provider.
        val calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        openMyBookings()

        // Keeps only seen cards whose parent is the RecyclerView and sorts them by their on-screen
        // y position. Each card is then reduced to the texts it shows, in displayed order.
        val cards = views().filterIsInstance<CardView>().filter { it.seen && it.parent is RecyclerView }.sortedBy { IntArray(2).also(it::getLocationOnScreen)[1] }
            .map { c -> views(c).filter { it is TextView && it.seen }.map { (it as TextView).text.toString() } }
        // the cancelled booking (no date), then upcoming ones earliest first, then the past one without actions
        assertEquals(listOf("COVID-19 booster", "Flu vaccination", "Travel consultation", "Flu vaccination"), cards.map { it.first(serviceNames::contains) })
        // A card's date is the first of the three known dates it shows, or null if it shows none.
        assertEquals(listOf(null, day(2), day(9), day(-6)), cards.map { c -> listOf(day(2), day(9), day(-6)).firstOrNull(c::contains) })
        // Only the past booking lacks Cancel booking.
        assertEquals(listOf(true, true, true, false), cards.map { it.contains("Cancel booking") })

        tap(day(9), "Add to calendar")
        val event = calendar.events.single()
        assertEquals("Travel consultation", event.getAsString(CalendarContract.Events.TITLE))
        // Today's UTC date plus nine days at 13:30, read in the device's zone and converted to
        // epoch milliseconds.
        val start = LocalDateTime.of(LocalDate.now(ZoneOffset.UTC).plusDays(9), java.time.LocalTime.of(13, 30))
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(start, event.getAsLong(CalendarContract.Events.DTSTART))
        // The event lasts 30 minutes: 30 × 60,000 ms after the start.
        assertEquals(start + 30 * 60_000, event.getAsLong(CalendarContract.Events.DTEND))
        val opened: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The calendar opens through a time uri at the event's start in milliseconds.
        assertEquals("content://com.android.calendar/time/$start", opened.dataString)
    }
}
