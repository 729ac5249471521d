/*
 * Signs seeded users in from a fresh launch by a one-time code sent to an email address or a
 * mobile number, creating a PIN afterwards, and covers the consent modal and the account lock
 * after repeated wrong codes. Codes are read back from the test backend under the address or the
 * +44 form of the number.
 */
package com.meldenia.prescriptions.jobs

import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.ui.activities.LoginActivity
import com.meldenia.prescriptions.ui.activities.UnauthenticatedCollapsibleModalActivity
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo

/** Sign-in by a one-time code sent by email or text, and consent after sign-in (and at the next start). */
class SignInTest : AppTestSupport() {
    /** The sign-in screen's own button and none of the other sign-in, registration or exemption forms' buttons. */
    private fun onlyButton(word: String) = assertEquals(listOf(word), texts().filter { it in listOf("Continue", "Send", "Save", "Remove exemption") })

    @Test
    fun emailCodeSignsTheUserInToTheDashboard() {
        launch()
        // The landing screen and the screen after it each show a Sign in button, so the caption is
        // clicked twice.
        click("Sign in")
        click("Sign in")
        onlyButton("Continue")
        clickLink("Sign in with email")
        onlyButton("Send")
        fill("Email address", "alex.taylor@example.com")
        click("Send")
        click("Change email address") // back to the email step, which keeps the address
        click("Send")
        fill("Code", backend.lastCodeFor("alex.taylor@example.com"))
        click("Continue")
        // The PIN is entered twice, once to create it and once to confirm it.
        enterPin("1357")
        enterPin("1357")
        assertTrue(current is DashboardActivity)
        byText("Alex Taylor")
    }

    @Test
    fun smsCodeSignsTheUserIn() {
        // an installed app is signed: the SMS Retriever hash is made from its certificate
        val app = RuntimeEnvironment.getApplication()
        // SigningInfo has no public constructor, so Robolectric creates it and its shadow is given
        // one signature. The package info then carries a certificate for the app to hash.
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("30820122300d06092a")))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
        launch()
        click("Sign in")
        click("Sign in")
        fill("Mobile number", "07400 900101")
        click("Continue")
        onlyButton("Continue")
        // The code step shows a single input field.
        assertEquals(1, views().count { it is android.widget.EditText && it.seen })
        click("Change mobile number")
        fill("Mobile number", "07400 900101")
        click("Continue")
        // The code was sent to the typed number's +44 form.
        type(backend.lastCodeFor("+447400900101"))
        click("Continue")
        enterPin("2468")
        enterPin("2468")
        assertTrue(current is DashboardActivity)
        byText("Alex Taylor")
    }

    /** A new start with a session whose token requires consent opens the consent modal again. */
    @Test
    fun consentIsAskedAfterSignInWhenTheTokenRequiresIt() {
        launch()
        emailCode("dana.price@example.com")
        fill("Code", backend.lastCodeFor("dana.price@example.com"))
        click("Continue")
        assertTrue(current is UnauthenticatedCollapsibleModalActivity)
        // Launching again acts as a fresh start with the stored session, which should bring back
        // the consent modal rather than the next step.
        launch()
        assertTrue(current.javaClass.simpleName + texts(), current is UnauthenticatedCollapsibleModalActivity)
        assertTrue(texts().any { it.contains("dana.price@example.com") })
        byText("Email me news about the app")
        click("Continue")
        // consent saved, the refreshed token no longer requires it: on to the new PIN
        assertTrue(current is PinCreateActivity)
    }

    @Test
    fun wrongCodesAreRefusedThenTheAccountLocks() {
        launch()
        emailCode("alex.taylor@example.com")
        // The wrong code is chosen to differ from the one actually sent, so the test cannot pass
        // it by chance.
        val wrong = if (backend.lastCodeFor("alex.taylor@example.com") == "111111") "222222" else "111111"
        fill("Code", wrong)
        click("Continue")
        byText("That code is not right")
        assertTrue(current is LoginActivity)
        fill("Code", wrong)
        click("Continue")
        fill("Code", wrong)   // the third failure locks the account (423)
        click("Continue")
        assertTrue(current is LoginActivity)
        // Comparing with true makes a missing dialog fail the assertion instead of throwing on
        // null.
        assertEquals(true, ShadowDialog.getLatestDialog()?.isShowing)
    }
}
