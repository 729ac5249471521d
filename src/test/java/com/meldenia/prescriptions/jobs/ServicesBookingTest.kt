package com.meldenia.prescriptions.jobs

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.view.CalendarView
import com.meldenia.prescriptions.AppTestSupport
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w400dp-h1200dp")
class ServicesBookingTest : AppTestSupport() {
    /** The first day of the shown month the calendar lets the user pick. */
    fun openDay(): TextView = views().filterIsInstance<CalendarView>().single().let { cal ->
        views(cal).filterIsInstance<TextView>().first { it.isShown && (it.parent.parent as View).hasOnClickListeners() }
    }

    @Test
    fun bookAndConfirm() {
        signIn()
        click("Services")
        click("Travel health")
        click("Book")
        val day = openDay()
        println("DAY: " + day.text)
        (day.parent.parent as View).performClick(); follow()
        println("AFTER: " + texts())
        click("Continue")
        println("TIME: " + texts())
        click("13:30")
        click("Continue")
        println("CONFIRM: " + texts())
        views().filterIsInstance<android.widget.CheckBox>().firstOrNull { it.isShown }?.performClick(); idle()
        println("CONFIRM2: " + texts())
        click("Confirm booking")
        println("DONE: " + texts())
        click("My bookings")
        println("MINE: " + texts())
    }
}
