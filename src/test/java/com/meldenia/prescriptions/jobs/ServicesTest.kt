package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.annotation.Config

/** I: pharmacy services, from the Dashboard's Services tab of a signed-in user. */
@Config(qualifiers = "w400dp-h1200dp")
class ServicesTest : AppTestSupport() {
    /** I1, I3: the service types list; a one-option service lists the pharmacies near the GP address, and Book opens the date step (no Continue before a day is picked). */
    @Test
    fun browseServicesFindPharmacyAndStartBooking() {
        signIn()
        click("Services")
        byText("Vaccinations")
        click("Travel health")
        byText("Pharmacies near M14 5RB")
        byText("Piccadilly Pharmacy")
        click("Book")
        byText("Mon")
        assertFalse(texts().contains("Continue"))
    }
}
