/*
 * Cancels and reschedules seeded bookings from My bookings, then checks the list. day() renders a
 * date offset from today in UTC, in the pattern the list shows, so bookings two and nine days
 * ahead can be found by their text. tap() finds the card holding that text and presses a label
 * inside it. Picking and formatting dates come from ServicesBookingTest's companion, so both tests
 * read dates the same way.
 */
package com.meldenia.prescriptions.jobs

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Changing a seeded booking from My bookings (a backend of its own: the list test reads the seeded list). */
@Config(qualifiers = "w411dp-h1800dp")
class ServicesBookingChangesTest : AppTestSupport() {
    /**
     * Uses the UTC date rather than the device zone, matching how pickDay counts months.
     */
    private fun day(offset: Long): String = LocalDate.now(ZoneOffset.UTC).plusDays(offset).format(DateTimeFormatter.ofPattern("d MMMM yyyy"))

    /** Taps [label] on the booking card showing [text]. */
    private fun tap(text: String, label: String) {
        // Matches whole text among seen TextViews. first() throws NoSuchElementException when no
        // card shows the text.
        val card = views().filterIsInstance<CardView>().first { c -> views(c).any { it is TextView && it.seen && it.text.toString() == text } }
        views(card).filterIsInstance<TextView>().first { it.seen && it.text.toString() == label }.performClick()
        idle()
    }

    /**
     * A cancelled booking loses its date and time in the list; rescheduling one books a new
     * date and time and the stand-in moves it only when the new booking goes in the path and the
     * original as original_booking_id (else it refuses: the list would keep the old date).
     */
    @Test
    fun cancelAndRescheduleBookings() {
        signIn()
        click("Services")
        click("My bookings")
        tap(day(2), "Cancel booking")
        val dialog = ShadowDialog.getLatestDialog()
        // The confirm button is searched in the dialog's decor view, because a dialog's views are
        // not in the activity's tree.
        views(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Yes, cancel" }.performClick()
        idle()
        assertFalse(texts().contains(day(2)))
        // The other booking keeps its date, so only the cancelled one lost it.
        assertTrue(texts().contains(day(9)))

        tap(day(9), "Reschedule")
        follow()
        val newDate = ServicesBookingTest.pickDay(this)
        click("Continue")
        click("14:00")
        click("Continue")
        click("Reschedule")
        assertTrue(texts().contains("My bookings"))
        assertFalse(texts().contains(day(9)))
        val moved = texts().indexOf(ServicesBookingTest.format(newDate))
        // The new time must be among the five texts starting at the date, which places it on the
        // same card. subList throws if fewer than five texts follow the date.
        assertTrue(moved >= 0 && texts().subList(moved, moved + 5).contains("2:00pm"))
    }
}
