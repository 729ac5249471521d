package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import org.junit.Test
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h1800dp")
class ServicesMyBookingsTest : AppTestSupport() {
    @Test
    fun myBookings() {
        signIn()
        click("Services")
        click("My bookings")
        println("MINE: " + texts().joinToString(" | ").replace("\n", " "))
    }
}
