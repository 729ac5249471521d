/*
 * Drives the sign-up journeys against the test backend, entering through the landing screen, a
 * manifest-only activity or a deep link. Local helpers read spans, dialogs and views by id name,
 * and each step ends with follow or idle so the next screen is current. Codes are read from the
 * backend rather than from an SMS or email. The top-level helpers shown, clickId and signApp are
 * shared with other test classes.
 */
package com.meldenia.prescriptions.jobs

import android.content.Intent
import android.content.pm.Signature
import android.net.Uri
import android.content.pm.SigningInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.ui.activities.LandingActivity
import com.meldenia.prescriptions.ui.activities.LocalPharmacyRegisterActivity
import com.meldenia.prescriptions.ui.activities.RegisterActivity
import com.meldenia.prescriptions.ui.activities.UnauthenticatedModalActivity
import com.meldenia.prescriptions.ui.activities.UnauthenticatedNonCollapsibleModalActivity
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSigningInfo
import org.junit.Test

/** Registration from the landing screen, against the backend stand-in. */
class RegisterTest : AppTestSupport() {

    /** Clicks the link span showing [text] inside a shown text view, and follows what it opens. */
    private fun clickSpan(text: String) {
        // Only shown text views are searched, and the first span found wins.
        for (view in views().filterIsInstance<TextView>().filter { it.seen }) {
            // Plain text without spans cannot hold a link, so it is skipped.
            val spanned = view.text as? Spanned ?: continue
            val start = spanned.indexOf(text).takeIf { it >= 0 } ?: continue
            // Spans are looked up over the exact range of the matched text, so a link elsewhere in
            // the same view is not clicked.
            spanned.getSpans(start, start + text.length, ClickableSpan::class.java).firstOrNull()?.let {
                it.onClick(view)
                follow()
                // The return stops the search after one click, so only one link is followed.
                return
            }
        }
        // The failure lists the screen's texts so a missing link can be diagnosed.
        throw AssertionError("no link \"$text\" on ${current.javaClass.simpleName}: ${texts()}")
    }

    /**
     * Sets the text directly instead of typing key by key, then idles so the screen reacts before
     * the next step.
     */
    private fun typeInto(idName: String, value: String) { (shown(idName) as TextView).text = value; idle() }

    /** GP codes, email, mobile; the new account is linked to the GP record and goes on to PIN creation. */
    @Test
    fun fullRegistrationWithGpCodes() {
        // The email and SMS steps need the signing certificate that signApp installs.
        signApp()
        launch()
        click("Create an account")
        assertTrue(current is UnauthenticatedModalActivity)
        clickSpan("registration codes")
        assertTrue(current is RegisterActivity)
        click("Continue")
        // the GP details step shows its five labelled fields and one Continue, none of the other steps' controls
        for (stray in listOf("Mobile number", "Email address", "Send", "Save", "Remove exemption")) assertTrue(stray, runCatching { byText(stray) }.isFailure)
        assertEquals(1, texts().count { it == "Continue" })
        fill("Linkage key", "LK4CX6V8B1N3M")
        fill("Account ID", "1000000004")
        fill("Last name", "Morgan")
        fill("Date of birth", "17/02/1978")
        fill("GP practice code", "P84003")
        click("Continue")
        type("casey.morgan@example.com")
        click("Continue")
        byText("We sent a code to casey.morgan@example.com")
        byText("Code sent to casey.morgan@example.com")
        // The code is read from the backend, so the test needs no inbox.
        type(backend.lastCodeFor("casey.morgan@example.com"))
        click("Continue")
        byText("Enter your mobile number")
        fill("Mobile number", "07911123456")
        click("Continue")
        // The mobile number typed in national form is looked up by the backend in international
        // form.
        type(backend.lastCodeFor("+447911123456"))
        click("Continue")
        assertTrue(current is PinCreateActivity)
        byText("Create a 4-digit PIN")
    }

    /** Opens [cls] the way the system opens a manifest activity no code of the app launches. */
    private fun openFromManifest(cls: Class<out android.app.Activity>, extras: Intent.() -> Unit = {}) {
        // setup runs the activity through create, start and resume. The explicit intent, with any
        // extras added by the lambda, stands in for the system's launch.
        current = Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls).apply(extras)).setup().get()
        follow()
    }

    @Test
    fun inStorePharmacyActivationByOdsCode() {
        openFromManifest(LocalPharmacyRegisterActivity::class.java)
        type("FQ101")
        click("Continue")
        byText("Piccadilly Pharmacy")
        click("Confirm")
        assertTrue(current is LandingActivity)
        val app = RuntimeEnvironment.getApplication()
        // The stored pharmacy code lives in the app's persisted preferences file, whose name is
        // the package name plus a suffix.
        val prefs = app.getSharedPreferences(app.packageName + "_persisted_preferences", 0)
        assertEquals("FQ101", prefs.getString("inStorePharmacyCode", null))
    }

    /**
     * Only the latest dialog counts, and only while it is showing; otherwise the list is empty, so
     * a dismissed dialog's texts never leak into a later check.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { d -> views(d.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() } } ?: emptyList()

    /** GP details no record has, an email that already has an account (409) and a wrong code are refused, and the flow stays put. */
    @Test
    fun registrationRefusesRegisteredEmailAndWrongCode() {
        launch()
        click("Create an account")
        clickSpan("registration codes")
        click("Continue")
        // Fields are reached by view id in the order linkage key, account ID, last name, date of
        // birth and practice code, the same order the labelled fill uses in the full registration.
        typeInto("phoneInput", "LK9MN5P3Q7R2T")
        typeInto("nameInput", "1000000003")
        typeInto("noteInput", "Leigh")
        typeInto("emailInput", "30/11/1992")
        typeInto("addressInput", "P84002")
        clickId("actionButton")
        // details no GP record has: "Sign up failed" with its one button
        val failed = ShadowDialog.getLatestDialog()
        assertTrue(dialogTexts().toString(), "Sign up failed" in dialogTexts())
        // The failure dialog has no right-hand button shown, only its single one.
        assertFalse(failed.findViewById<android.view.View>(com.meldenia.prescriptions.R.id.linearRightButton).seen)
        failed.dismiss()
        // Only the last name changes, and the retry then passes the GP check, since the flow moves
        // on to the email step.
        typeInto("noteInput", "Lee")
        clickId("actionButton")
        type("alex.taylor@example.com")
        click("Continue")
        // refused with the 409's status text, and no code is sent
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Conflict"))
        // With a refused email the backend holds no code for that address, so lastCodeFor gives
        // null.
        assertEquals(null, backend.lastCodeFor("alex.taylor@example.com"))
        ShadowDialog.getLatestDialog().dismiss()
        type("jordan.lee@example.com")
        click("Continue")
        val code = backend.lastCodeFor("jordan.lee@example.com")
        // Adding one modulo a million always gives a different six-digit code; for example 999999
        // becomes 0, padded to 000000, and 012345 becomes 012346.
        type(((code.toInt() + 1) % 1000000).toString().padStart(6, '0'))
        click("Continue")
        assertTrue(dialogTexts().toString(), dialogTexts().isNotEmpty())
        assertTrue(current is RegisterActivity)
        byText("We sent a code to jordan.lee@example.com")
        // the third wrong code locks (423): the timed alert's OK waits for its minute
        repeat(2) {
            ShadowDialog.getLatestDialog().dismiss()
            type(((code.toInt() + 2 + it) % 1000000).toString().padStart(6, '0'))
            click("Continue")
        }
        assertTrue(dialogTexts().toString(), "Too many attempts" in dialogTexts())
        // The timed alert's OK is the left button of the dialog.
        val ok = ShadowDialog.getLatestDialog().findViewById<TextView>(com.meldenia.prescriptions.R.id.linearLeftButton)
        assertEquals("OK", ok.text.toString())
        assertFalse(ok.isEnabled)
        // Moving the main looper clock on by 61 seconds runs the alert's delayed enable.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        assertTrue(ok.isEnabled)
    }

    /** A code no pharmacy has (404) leads to the no-match screen and stores nothing; a user without a code leaves activation. */
    @Test
    fun unknownOdsCodeFindsNoMatch() {
        openFromManifest(LocalPharmacyRegisterActivity::class.java)
        type("FQ999")
        click("Continue")
        byText("Try again")
        val app = RuntimeEnvironment.getApplication()
        // A code with no pharmacy stores nothing, so the key is still missing.
        assertEquals(null, app.getSharedPreferences(app.packageName + "_persisted_preferences", 0).getString("inStorePharmacyCode", null))
        // back to the code step, a user without a code leaves activation for the app's start
        val activation = current
        click("Try again")
        click("I don't have a pharmacy code")
        assertTrue(activation.isFinishing)
        assertTrue(current is LandingActivity)
    }

    /**
     * Registering with NHS login from the landing screen opens the NHS login flow; so does the app's
     * register_via_nhs link, delivered as the system delivers it (to the activity whose manifest filter takes it).
     * NHS login's discovery goes to the stand-in, so nothing reaches the internet.
     */
    @Test
    fun registrationViaNhsLoginOpensNhsLogin() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // The issuer URL is read from a system property, so pointing it at the test backend keeps
        // discovery local.
        System.setProperty("nhs.issuer.url", backend.baseUrl())
        try {
            launch()
            click("Create an account")
            click("Continue with NHS login")
            assertTrue(current is NHSLoginActivity)

            val link = Intent(Intent.ACTION_VIEW, Uri.parse("coophealthapp://deeplink/open?name=register_via_nhs"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            // resolveActivity with no flags goes through the manifest intent filters, as the
            // system would for a browsable link.
            val target = app.packageManager.resolveActivity(link, 0)?.activityInfo
            assertEquals(SplashActivity::class.java.name, target?.name)
            // setClassName makes the link explicit for the resolved activity, so Robolectric
            // builds that activity with the deep-link data intact.
            current = Robolectric.buildActivity(SplashActivity::class.java, link.setClassName(app, target!!.name)).setup().get()
            follow()
            assertTrue(current.javaClass.simpleName + texts(), current is UnauthenticatedNonCollapsibleModalActivity)
            click("Continue with NHS login")
            assertTrue(current is NHSLoginActivity)
        } finally {
            // The property is cleared even when an assertion fails, so later tests get the default
            // issuer.
            System.clearProperty("nhs.issuer.url")
        }
    }
}

/** The shown view of the current screen with the id named [idName] (also used by OnboardingTest). */
internal fun AppTestSupport.shown(idName: String): android.view.View {
    // The id is resolved by name at run time; an unknown name gives 0 from getIdentifier, and the
    // lookup then throws with the screen's texts.
    val id = current.resources.getIdentifier(idName, "id", current.packageName)
    return views().firstOrNull { it.id == id && it.seen } ?: throw AssertionError("no $idName on ${current.javaClass.simpleName}: ${texts()}")
}

/**
 * Clicks the view found by shown, then follows whatever screen it opens.
 */
internal fun AppTestSupport.clickId(idName: String) { shown(idName).performClick(); follow() }

/** An installed app has a signing certificate (its SMS Retriever hash comes from it); the test host's has none (also used by OnboardingTest, SettingsTestBase). */
internal fun signApp() {
    val app = RuntimeEnvironment.getApplication()
    val signing = Shadow.newInstanceOf(SigningInfo::class.java)
    Shadow.extract<ShadowSigningInfo>(signing).setSignatures(arrayOf(Signature("3082016a30820113a0030201")))
    // The signing info is written into Robolectric's own package record, so later package manager
    // queries return it.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
}
