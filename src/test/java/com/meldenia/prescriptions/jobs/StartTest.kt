/*
 * Launches the app against the test backend and checks how the start screen routes. It covers a
 * start with no session, a feature flag from the config response, current alert messages that hold
 * back routing until dismissed, and the triple-tap environment switch. Backend settings changed
 * for a test are put back in finally blocks, so a failed assertion cannot leave them set for later
 * tests.
 */
package com.meldenia.prescriptions.jobs

import android.app.AlertDialog
import android.app.Dialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.ui.activities.LandingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The start routes by the stored session, reads the feature flags and messages, and offers the environment switch. */
class StartTest : AppTestSupport() {
    @Test
    fun withoutSessionTheLandingScreenOpens() {
        launch()
        assertTrue(current is LandingActivity)
        byText("Sign in")
        byText("Create an account")
    }

    /** A flag from GET config changes a screen: with NHS login only, registration offers no GP registration codes. */
    @Test
    fun nhsLoginOnlyFlagHidesRegistrationCodes() {
        // The flag must be set before launch because it is read at start.
        backend.setFeature("nhs_login_only_enabled", true)
        try {
            launch()
            click("Create an account")
            byText("Privacy policy and terms and conditions")
            assertFalse(texts().toString(), texts().any { "registration codes" in it })
        } finally {
            backend.setFeature("nhs_login_only_enabled", false)
        }
    }

    /**
     * The splash shows the alert messages that are current (not banners, not expired or future ones),
     * and routes on once the alert is dismissed.
     */
    @Test
    fun currentAlertShowsAtStartAndRoutingWaitsForIt() {
        // The two numbers are day offsets from today for the start and end, as the messages route
        // adds them, so (-1, 1) spans today and (-3, -1) has ended.
        backend.addMessage("alert_message", "Ordering is paused today.", -1, 1)
        backend.addMessage("alert_message", "Old outage notice.", -3, -1)
        try {
            launch()
        } finally {
            // The message is removed right after launch, once the start has already fetched it.
            backend.removeMessage("Ordering is paused today.")
        }
        val alert = shownDialog()!!
        val shown = texts(alert)
        assertTrue(shown.toString(), "Ordering is paused today." in shown)
        // Messages of other kinds or past their end date must not appear in the alert.
        assertFalse("Old outage notice." in shown || shown.any { it.startsWith("Planned maintenance") || it.startsWith("Order repeat") })
        assertFalse(current is LandingActivity)
        // The alert offers only one way out: it has no negative button.
        assertFalse(alert.findViewById<View>(R.id.negativeButton).seen)
        (alert as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick() ?: alert.dismiss()
        follow()
        assertTrue(current is LandingActivity)
    }

    /**
     * In this release build the switch stays closed while GET config names another version; while it
     * names this build's, three taps on the logo offer UAT and LIVE.
     */
    @Test
    fun tripleTapOnLogoSwitchesTheEnvironment() {
        // With the config naming a version other than this build's, triple taps must open nothing.
        backend.setSwitcherVersion("6.0.14")
        try {
            launch()
            tripleTap(current.findViewById<View>(R.id.badge_image)!!)
            assertNull(shownDialog())
        } finally {
            backend.setSwitcherVersion("6.0.15")
        }
        launch()
        tripleTap(current.findViewById<View>(R.id.badge_image)!!)
        var dialog = shownDialog() as AlertDialog
        assertEquals(listOf("UAT", "LIVE"), items(dialog))
        // The list has two items, and position 1, LIVE, is preselected as the current environment.
        assertEquals(1, dialog.listView.checkedItemPosition)
        // Choosing UAT restarts at the landing screen, and the next triple tap shows it checked.
        dialog.listView.performItemClick(dialog.listView, 0, 0)
        follow()
        assertTrue(current is LandingActivity)
        tripleTap(current.findViewById<View>(R.id.badge_image)!!)
        dialog = shownDialog() as AlertDialog
        assertEquals(0, dialog.listView.checkedItemPosition)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
    }

    /**
     * Returns the latest dialog only while it is still showing, so a dismissed dialog counts as
     * none.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * Blank texts are dropped so that empty label views do not crowd the assertions.
     */
    private fun texts(dialog: Dialog): List<String> = views(dialog.window!!.decorView)
        .filter { it.seen && it is TextView }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    private fun items(dialog: AlertDialog): List<String> =
        (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }

    /**
     * Each tap is a down and up pair sharing one timestamp. The three pairs are sent before idle()
     * runs the app's handlers, so they arrive as one quick burst.
     */
    private fun tripleTap(view: View) {
        repeat(3) {
            val t = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
        idle()
    }
}
