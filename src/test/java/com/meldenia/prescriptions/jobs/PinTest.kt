/*
 * Checks the PIN lock across an app restart with Robolectric. Each test signs in first, so a
 * session and a PIN exist, and then calls relaunch. relaunch wipes the unlocked key from memory,
 * starts a fresh splash screen, makes it the current screen and follows to whatever it opens. The
 * PIN screen reports its outcome as an activity result, which the test passes back to the splash
 * by hand.
 */
package com.meldenia.prescriptions.jobs

import android.app.Activity
import android.content.Intent
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.activities.pin.PinEntryActivity
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import com.meldenia.prescriptions.ui.fragments.pin.views.PasscodeEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The PIN made at sign-in unlocks the app at the next start, which opens the Dashboard; three wrong PINs lead to the lockout. */
class PinTest : AppTestSupport() {
    /** A new start of the app process: the unlocked key is gone from memory, the stored session and PIN stay. */
    private fun relaunch(): Pair<SplashActivity, Activity> {
        // Without this the in-memory key would survive from signIn and the splash could skip the
        // PIN screen.
        UnifiedKeyStore.clearKeyStore()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The follow that comes next starts from the splash, so the splash must be current first.
        current = splash
        return splash to follow()
    }

    @Test
    fun thePinUnlocksTheAppAfterARestart() {
        signIn()
        val (splash, pinScreen) = relaunch()
        assertTrue(pinScreen is PinEntryActivity)
        enterPin("1357")
        assertTrue(pinScreen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)
        // Robolectric does not carry a finished activity's result back to its caller, so the PIN
        // screen's RESULT_OK is handed to the splash here before following on.
        shadowOf(splash).receiveResult(Intent(splash, PinEntryActivity::class.java), Activity.RESULT_OK, null)
        assertTrue(follow() is DashboardActivity)
    }

    @Test
    fun threeWrongPinsLockTheEntryOut() {
        signIn()
        val (_, pinScreen) = relaunch()
        enterPin("0000")
        enterPin("0000")
        // After two wrong PINs the pad is still shown, so the lockout comes only on the third.
        assertTrue(views().any { it is PasscodeEditText && it.seen })
        enterPin("0000")
        // the third wrong PIN: the lockout screen replaces the PIN pad
        assertTrue(views().none { it is PasscodeEditText && it.seen })
        byText("Continue")
        assertFalse(pinScreen.isFinishing)
    }
}
