/*
 * Books pharmacy services through the Dashboard's Services tab. The companion's pickDay finds a
 * tappable day in the calendar, taps it and turns its day number back into a LocalDate. format
 * renders that date the way My bookings shows it, so a booking can be traced from the date step to
 * its card. Each test signs in and moves through service, pharmacy, date, time and summary in that
 * order, then reads My bookings. The last test also decodes an info sheet's HTML and joins a
 * waiting list.
 */
package com.meldenia.prescriptions.jobs

import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.kizitonwose.calendar.view.CalendarView
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.R
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Choosing a service, a pharmacy, a date and a time, and booking it, from the Dashboard's Services tab. */
@Config(qualifiers = "w411dp-h1800dp")
class ServicesBookingTest : AppTestSupport() {
    companion object {
        /**
         * Taps the first day the date step's calendar offers (moving on a month when the shown one
         * has none left) and returns its date.
         */
        fun pickDay(t: AppTestSupport): LocalDate {
            // month tracks the calendar: it starts at the current UTC month and advances once for
            // each tap on the next-month control. The returned date therefore carries the month
            // being shown.
            var month = YearMonth.now(ZoneOffset.UTC)
            // Two tries, this month and then the next. If neither has an open day, the
            // AssertionError below reports the screen's texts.
            repeat(2) {
                // single() requires exactly one CalendarView on screen.
                val cal = t.views().filterIsInstance<CalendarView>().single()
                // A day's text sits two levels below its cell. Only open days have a click
                // listener on that cell, and seen skips days not on screen.
                val day = t.views(cal).filterIsInstance<TextView>().firstOrNull { it.seen && (it.parent.parent as View).hasOnClickListeners() }
                if (day != null) {
                    (day.parent.parent as View).performClick()
                    t.idle()
                    // The text is the day of the month: "17" with month set to the current month
                    // gives the 17th of that month. toInt throws on anything that is not digits.
                    return month.atDay(day.text.toString().toInt())
                }
                // Moves the calendar on to the next month.
                t.views().first { it.id == R.id.dateRowNext }.performClick()
                t.idle()
                month = month.plusMonths(1)
            }
            throw AssertionError("no open day: ${t.texts()}")
        }

        /**
         * Same pattern as the list's date text, so indexOf on the screen texts can find a booking.
         */
        fun format(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("d MMMM yyyy"))
    }

    /**
     * For a full user: the service types list; a one-option service lists the pharmacies
     * near the GP address; Change address, Add an address finds a new one by postcode and saves it in a
     * modal, and picking it lists the pharmacies near it; Book opens the date step (no Continue before a day is picked); a day tap
     * selects it and offers Continue; the day's free times are listed; the chosen time is held and the
     * summary asks to confirm; confirming books it and opens My bookings with the new booking.
     */
    @Test
    fun chooseDateAndTimeAndConfirm() {
        signIn()
        click("Services")
        byText("Vaccinations")
        click("Travel health")
        // With no address chosen, pharmacies are listed near the account's GP postcode.
        assertTrue(texts().containsAll(listOf("Pharmacies near M14 5RB", "Piccadilly Pharmacy")))
        // Kept so the test can bring the Dashboard back after the address screens.
        val dashboard = current
        click("Change address")
        click("Add an address")
        fill("Postcode", "M20 2RN")
        click("Find address")
        click(texts().first { it.contains("5 School Lane") })
        click("Save address")
        // Returns to the saved Dashboard, where the new address is now offered.
        resume(dashboard)
        click(texts().first { it.contains("5 School Lane") })
        byText("Pharmacies near M20 2RN")
        click("Book")
        byText("Mon")
        // Continue must stay hidden until a day is picked.
        assertFalse(texts().contains("Continue"))
        val date = pickDay(this)
        click("Continue")
        assertTrue(texts().containsAll(listOf("13:00", "13:30", "14:00")))
        click("13:30")
        click("Continue")
        assertTrue(texts().containsAll(listOf("Piccadilly Pharmacy", format(date), "£30.00")))
        // The only visible checkbox is the terms to accept before confirming.
        views().filterIsInstance<CheckBox>().single { it.seen }.performClick()
        click("Confirm booking")
        assertTrue(texts().contains("My bookings"))
        val booked = texts().indexOf(format(date))
        // 1:30pm is how the list writes the 13:30 slot chosen above. subList throws if fewer than
        // five texts follow the date.
        assertTrue(booked >= 0 && texts().subList(booked, booked + 5).contains("1:30pm"))
    }

    /**
     * For a basic user with no phone or date of birth on the account the summary goes on to ask for
     * them, and the booking is confirmed with them.
     */
    @Test
    fun basicUserConfirmsWithPhoneAndDateOfBirth() {
        signIn("basic.user@example.com")
        click("Services")
        click("Travel health")
        // The pharmacies for this user come from a postcode search.
        type("M1 1AE")
        click("Search")
        click("Book")
        val date = pickDay(this)
        click("Continue")
        click("13:00")
        click("Continue")
        // There is no Confirm booking yet, because the summary first moves on to ask for the
        // missing details.
        assertFalse(texts().contains("Confirm booking"))
        click("Continue")
        // The index picks the input field: 0 for the date of birth, 1 for the phone number.
        type("12/03/1990", 0)
        type("07911 123456", 1)
        views().filterIsInstance<CheckBox>().single { it.seen }.performClick()
        idle()
        click("Confirm booking")
        assertTrue(texts().contains("My bookings"))
        val booked = texts().indexOf(format(date))
        assertTrue(booked >= 0 && texts().subList(booked, booked + 5).contains("1:00pm"))

        // rescheduling asks for the same details again, with no terms to accept this time
        val card = views().filterIsInstance<CardView>().first { c -> views(c).any { it is TextView && it.seen && it.text.toString() == format(date) } }
        // Same card lookup as the tap helper in the booking-changes test.
        views(card).filterIsInstance<TextView>().first { it.seen && it.text.toString() == "Reschedule" }.performClick()
        idle()
        follow()
        val newDate = pickDay(this)
        click("Continue")
        click("14:00")
        click("Continue")
        // The second Continue leaves the summary for the details step, as in the first booking.
        click("Continue")
        type("12/03/1990", 0)
        type("07911 123456", 1)
        // Reschedule is enabled with both details filled and no checkbox ticked, so no terms are
        // asked for here.
        assertTrue(byText("Reschedule").isEnabled)
        click("Reschedule")
        val moved = texts().indexOf(format(newDate))
        assertTrue(moved >= 0 && texts().subList(moved, moved + 5).contains("2:00pm"))
    }

    /**
     * A service with options lists them with its additional information, which opens in a
     * sheet; an option's pharmacy that only keeps a waiting list is joined from its row, and the
     * entry shows in My bookings.
     */
    @Test
    fun pickOptionWithInfoAndJoinWaitingList() {
        signIn()
        click("Services")
        click("Vaccinations")
        assertTrue(texts().containsAll(listOf("Choose a vaccination", "Flu vaccination", "COVID-19 booster")))
        click("Who is eligible?")
        val sheet = ShadowDialog.getLatestDialog()
        val page = shadowOf(views(sheet.window!!.decorView).filterIsInstance<WebView>().single()).lastLoadData
        // The sheet's HTML is loaded base64-encoded, and decoding it gives back the service's
        // additional information.
        assertEquals("<p>Free flu vaccinations are available for eligible people.</p>", String(Base64.decode(page.data, Base64.DEFAULT)))
        sheet.dismiss()
        click("Flu vaccination")
        assertTrue(texts().containsAll(listOf("Piccadilly Pharmacy", "Book", "Fallowfield Pharmacy")))
        // The same label is clicked twice: first on the pharmacy's row, then on the screen that
        // row opens.
        click("Join waiting list")
        click("Join waiting list")
        assertTrue(texts().contains("My bookings"))
        val entry = texts().indexOf("Leave waiting list")
        // The service name must be among the three texts just above the leave button, which places
        // it on the same entry. entry - 3 is negative, and subList throws, if the button is among
        // the first three texts.
        assertTrue(entry >= 0 && texts().subList(entry - 3, entry).contains("Flu vaccination"))
    }
}
