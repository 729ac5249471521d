package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** B1, B2: sign-in by a one-time code sent by email or text, from the landing screen to the Dashboard. */
class SignInTest : AppTestSupport() {
    @Test
    fun emailCodeSignsTheUserInToTheDashboard() {
        signIn()
        assertTrue(current is DashboardActivity)
        byText("Alex Taylor")
    }
}
