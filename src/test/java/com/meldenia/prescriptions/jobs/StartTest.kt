package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.LandingActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** A1: the start routes by the stored session; with none, the landing screen offers sign-in and registration. */
class StartTest : AppTestSupport() {
    @Test
    fun withoutSessionTheLandingScreenOpens() {
        launch()
        assertTrue(current is LandingActivity)
        byText("Sign in")
        byText("Create an account")
    }
}
