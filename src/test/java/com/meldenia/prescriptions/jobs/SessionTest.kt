/*
 * Tests PIN re-locking, token refresh and sign-out. background() drives the process-wide lifecycle
 * registry by hand and advances the system clock between its state changes. The @Before step
 * removes observers left by earlier tests, so only the current app's authController reacts. The
 * dialog helpers read the latest dialog that is still showing. touch() sends a down/up pair
 * through the activity so the idle timer sees user activity.
 */
package com.meldenia.prescriptions.jobs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.BaseApplication
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.fragments.pin.views.PasscodeEditText
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** The session re-locks after time in the background, is refreshed on 401 or ends, and is signed out. */
@Config(qualifiers = "w411dp-h1800dp")
class SessionTest : AppTestSupport() {

    /**
     * The system reports the app's process in the background, then back in front after [seconds]
     * (the host runs no startup provider, so the test reports the process lifecycle a device would).
     */
    private fun background(seconds: Long) {
        // The cast requires the process lifecycle to be a LifecycleRegistry, whose state can be
        // set directly.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Starting from RESUMED makes the next line a real move: RESUMED to CREATED dispatches
        // ON_PAUSE and ON_STOP.
        process.currentState = Lifecycle.State.RESUMED
        process.currentState = Lifecycle.State.CREATED
        // The clock moves while the process is in the background, so the time the app measures
        // there equals [seconds].
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
        // Moving back to RESUMED dispatches ON_START and ON_RESUME, which is when the elapsed time
        // can be judged.
        process.currentState = Lifecycle.State.RESUMED
        idle()
    }

    /**
     * One process per test: the host keeps the process-wide lifecycle between tests, so the auth
     * controllers of earlier tests' apps leave it first.
     */
    @Before
    fun onlyThisAppObservesTheProcess() {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // observerMap is a private field read by reflection. Its entries are keyed by observer.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(process)
        @Suppress("UNCHECKED_CAST")
        (observers as Iterable<Map.Entry<LifecycleObserver, *>>).map { it.key }
            .filter { it !== BaseApplication.instance.authController }.forEach(process::removeObserver)
    }

    /**
     * The PIN pad counts as shown when any seen PasscodeEditText is on screen.
     */
    private fun pinPadShown() = views().any { it is PasscodeEditText && it.seen }

    /**
     * Null when no dialog was shown or the latest one is closed.
     */
    private fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun dialogTexts(): List<String> = shownDialog()
        ?.let { d -> views(d.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() } } ?: emptyList()

    /** A finger touches the screen: the activity receives the touch as from the display. */
    private fun touch() {
        val t = SystemClock.uptimeMillis()
        // Both events share one down time. The up event is stamped 50 ms later, at point (1, 1),
        // with meta state 0.
        current.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        current.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** Over a minute in the background, or five minutes in front with no touch since the last, asks for the PIN. */
    @Test
    fun overAMinuteInTheBackgroundOrFiveIdleAsksForThePin() {
        signIn()
        // 30 seconds is under a minute, so no PIN is asked for.
        background(30)
        assertFalse(pinPadShown())
        // 61 seconds is just over a minute.
        background(61)
        assertTrue(current is DashboardActivity)
        assertTrue(texts().toString(), pinPadShown())
        enterPin("1357")
        assertFalse(pinPadShown())
        byText("Alex Taylor")

        touch()
        // Four idle minutes after the touch is under five, so there is no PIN yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        idle()
        assertFalse(pinPadShown())
        // Two more minutes make six since the touch, which is past five.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        idle()
        assertTrue(texts().toString(), pinPadShown())
    }

    /**
     * A call refused (401) is answered by a token refresh and made again with the new token: the cards show;
     * once the refresh too is refused, the session ends on the landing screen.
     */
    @Test
    fun anExpiredAccessTokenIsRefreshedElseTheSessionEnds() {
        signIn()
        click("Settings")
        backend.expireAccessTokens()
        // mark is the request count before the tap. drop(mark) then keeps only the calls made
        // after the tokens expired.
        val mark = backend.requests().size
        click("Payment cards")
        assertTrue(current is DashboardActivity)
        byText("Card ending 4242")
        // The refused call, the refresh and the retried call, in that order.
        assertEquals(listOf("GET /payments/cards -> 401", "POST /oauth/token -> 200", "GET /payments/cards -> 200"),
            backend.requests().drop(mark).filter { "cards" in it || "oauth/token" in it })

        backend.expireAccessTokens()
        // With the refresh token revoked as well, the next refresh is refused and the session
        // ends.
        backend.revokeRefreshTokens()
        click("Edit")
        // The remove control is found by its content description within the view holding that
        // card's text.
        views(byText("Card ending 1091").parent as View).first { it.contentDescription == "Remove" }.performClick()
        idle()
        // Confirms the removal in the dialog. This call is the one refused with no refresh left.
        views(shownDialog()!!.window!!.decorView).first { it is TextView && it.text.toString() == "Remove" }.performClick()
        follow()
        assertTrue(current.javaClass.simpleName + texts(), current is LandingActivity)
        assertTrue(dialogTexts().toString(), "Signed out" in dialogTexts())
    }

    /**
     * Confirming sign-out ends on the landing screen with a You signed out dialog, and a fresh
     * launch stays there.
     */
    @Test
    fun signOutReturnsToTheLandingScreenAndForgetsTheSession() {
        signIn()
        click("Settings")
        click("Sign out")
        (shownDialog() as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        follow()
        assertTrue(current.javaClass.simpleName + texts(), current is LandingActivity)
        assertTrue(dialogTexts().toString(), "You signed out" in dialogTexts())
        // the next start needs no PIN and opens the landing screen: nothing of the session is left
        launch()
        assertTrue(current.javaClass.simpleName, current is LandingActivity)
    }
}
