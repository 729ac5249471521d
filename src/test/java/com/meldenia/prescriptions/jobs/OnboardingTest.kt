/*
 * Opens two onboarding screens directly with Robolectric, the way their callers would, and drives
 * them against the test backend. Basic registration runs from email and name through code entry,
 * including a resend, to PIN creation. The legacy path signs in and opens LoginActivity with the
 * legacy extras. The user then adds a mobile and verifies it, which lands on the Dashboard.
 */
package com.meldenia.prescriptions.jobs

import android.content.Intent
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.BasicRegisterActivity
import com.meldenia.prescriptions.ui.activities.LoginActivity
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity
import com.meldenia.prescriptions.utils.TaggedParcelable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Screens no code of the app starts (README), opened as the manifest or their caller would open them. */
class OnboardingTest : AppTestSupport() {

    @Test
    fun basicRegistrationWithEmailOnlyLeadsToPinCreation() {
        val app = RuntimeEnvironment.getApplication()
        // Built from an explicit intent, as the manifest would start it; follow() then takes
        // whatever screen it moves on to.
        current = Robolectric.buildActivity(BasicRegisterActivity::class.java, Intent(app, BasicRegisterActivity::class.java)).setup().get()
        follow()
        click("Continue")
        fill("Email address", "sky.morris@example.com")
        fill("First name", "Sky")
        fill("Last name", "Morris")
        click("Create an account")
        byText("We sent a code to sky.morris@example.com")
        byText("The code expires in 10 minutes")
        // Send a new code opens the no-code screen, whose Submit sends it and comes back
        val sent = backend.requests().size
        click("Send a new code"); click("Submit")
        assertTrue("POST /signin/email -> 200" in backend.requests().drop(sent))
        (shown("searchFormInput") as android.widget.EditText).setText(backend.lastCodeFor("sky.morris@example.com"))
        clickId("searchFormSubmitButton")
        // the code verified: the new basic account is signed in and goes on to make its PIN
        click("Continue")
        assertTrue(current.javaClass.simpleName + texts(), current is PinCreateActivity)
    }

    /** A signed-in legacy user's onboarding, LoginActivity opened with the extras it reads: the user adds a mobile and is signed in with it. */
    @Test
    fun legacyUserOnboardingAddsAMobileAndSignsIn() {
        val app = RuntimeEnvironment.getApplication()
        signApp()
        signIn("robin.hughes@example.com")
        // LoginActivity reads the isDimec flag and a dimec_user parcelable built from the same
        // email that signed in.
        val onboarding = Intent(app, LoginActivity::class.java).putExtra("isDimec", true)
            .putExtra("dimec_user", TaggedParcelable("robin.hughes@example.com", null, true))
        current = Robolectric.buildActivity(LoginActivity::class.java, onboarding).setup().get()
        follow()
        byText("Welcome back")
        click("Continue")
        fill("Mobile number", "07400 765432")
        click("Continue")
        // The backend keys the sent code by the number in international form: "07400 765432" is
        // looked up as +447400765432.
        type(backend.lastCodeFor("+447400765432"))
        click("Continue")
        // the backend took the new mobile and signed the user in with it: on to the Dashboard
        val calls = backend.requests()
        // containsAll ignores order, so the test only requires that both the signup and the verify
        // calls were made with those statuses.
        assertTrue(calls.toString(), calls.containsAll(listOf("POST /signup/mobile -> 200", "POST /signin/mobile/verify -> 302")))
        assertTrue(current.javaClass.simpleName + texts(), current is DashboardActivity)
    }
}
