/*
 * Checks that opening the landing screen and tapping Sign in send exactly two audit events, in
 * this order, to the backend's event log.
 */
package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the user does is recorded as audit events through the analytics chain (POST log-event). */
class AuditEventsTest : AppTestSupport() {
    @Test
    fun landingAndSignInClickAreRecorded() {
        launch()
        click("Sign in")
        assertEquals(listOf("WELCOME_NHS_LOGIN", "SIGN_IN_CLICK"), backend.loggedEvents())
    }
}
