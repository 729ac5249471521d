/*
 * Job tests for the Dashboard home, in three classes that share a tall 411×1800 dp screen so
 * content far down still has size and counts as seen. One class covers profile switching and the
 * complete-your-profile banner. Another covers the in-store pharmacy handover and NHS login
 * linking, with the AppAuth package instrumented and a plain HTTP connection shadow. The third
 * covers which banner messages show by type and date, and a dismissed banner.
 */
package com.meldenia.prescriptions.jobs

import android.content.Intent
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.LocalPharmacyRegisterActivity
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * From the Dashboard's home: the complete-your-profile banner (an exemption saved without
 * its certificate details: Jo's and Sam's in the seed), and switching to a linked profile.
 */
@Config(qualifiers = "w411dp-h1800dp")
class HomeProfileTest : AppTestSupport() {

    /** Switching profile, and the rule it rests on: the switch refreshes the token for the chosen patient, then reloads that patient's data. */
    @Test
    fun switchingToALinkedProfileReloadsThatPatientsData() {
        signIn()
        click("Profiles")
        click("Sam Taylor")
        click("Prescriptions")
        // The prescriptions screen must show the linked profile's name, medicine and banner, and
        // none of the main account's medicines.
        val sam = texts()
        assertTrue(sam.toString(), sam.containsAll(listOf("Sam Taylor", "Amoxicillin", "Complete your profile")))
        assertFalse(sam.toString(), sam.contains("Atorvastatin"))

        // Switching back must drop the linked profile's medicine and banner, which shows that the
        // data was reloaded rather than added to.
        click("Profiles")
        click("Alex Taylor")
        click("Prescriptions")
        val alex = texts()
        assertTrue(alex.toString(), alex.containsAll(listOf("Alex Taylor", "Atorvastatin")))
        assertFalse(alex.toString(), alex.contains("Amoxicillin") || alex.contains("Complete your profile"))
    }

    /** An exemption lacking its certificate details asks the user to complete the profile, and leads to the exemption's details. */
    @Test
    fun completeYourProfileBannerOpensTheExemptionDetails() {
        signIn("jo.evans@example.com")
        // byText throws unless the banner is shown, so this line is itself the assertion.
        byText("Complete your profile")
        click("Add details")
        byText("Prescription prepayment certificate")
    }
}

/** The store pharmacy and NHS login from the home (run as NhsLoginTest runs it). */
@Config(qualifiers = "w411dp-h1800dp", instrumentedPackages = ["net.openid.appauth"], shadows = [PlainHttpConnectionBuilder::class])
class HomeAccountTest : AppTestSupport() {

    /** A pharmacy chosen in store before signing in becomes the account's pharmacy once the Dashboard opens. */
    @Test
    fun inStorePharmacyMovesToTheAccount() {
        val app = RuntimeEnvironment.getApplication()
        // The store-registration screen is opened directly, not through the launcher, as for a
        // pharmacy chosen in store before there is any account.
        current = Robolectric.buildActivity(LocalPharmacyRegisterActivity::class.java,
            Intent(app, LocalPharmacyRegisterActivity::class.java)).setup().get()
        follow()
        // The pharmacy code goes into the first shown field.
        type("FQ103")
        click("Continue")
        click("Confirm")
        // Sign-in continues from the landing screen the store flow ended on, without a new launch.
        signInFromLanding()
        assertEquals("FQ103", backend.selectedPharmacyOf("alex.taylor@example.com"))
        assertTrue(backend.loggedEvents().contains("COMPLETE_STORE_ACTIVATION"))
        // After the handover, the in-store code is gone from the app's persisted preferences.
        assertEquals(null, app.getSharedPreferences(app.packageName + "_persisted_preferences", 0).getString("inStorePharmacyCode", null))
    }

    /**
     * A basic user is offered NHS login on the home, which links the account to the GP record of the NHS login;
     * the screen then says Connected with its Continue and offers NHS login no more, the Dashboard shows that person,
     * and so do the account's contact details when next signed in.
     */
    @Test
    @Config(instrumentedPackages = ["net.openid.appauth"], shadows = [PlainHttpConnectionBuilder::class])
    fun basicUserConnectsNhsLoginFromHome() {
        signIn("basic.user@example.com")
        byText("Connect NHS login")
        nhsLoginFrom("Continue with NHS login", "nhs-code-jordan")
        assertTrue(current is NHSLoginActivity)
        // The screen is open in linking mode, marked by the LINK_ACCOUNT extra.
        assertTrue(current.intent.getBooleanExtra("LINK_ACCOUNT", false))
        assertTrue(texts().toString(), texts().containsAll(listOf("Connected", "Your NHS login is connected.", "Continue")))
        assertFalse(texts().toString(), texts().contains("Continue with NHS login"))
        click("Continue")
        byText("Jordan Lee")
        click("Settings")
        click("Sign out")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Sign-out is confirmed through the alert dialog's positive button; follow then picks up
        // the screen that sign-out starts.
        follow()
        // Signing in again loads the contact details fresh, so the linked name there shows the
        // link was saved with the account.
        signIn("basic.user@example.com")
        click("Settings")
        click("Contact details")
        assertTrue(texts().toString(), texts().contains("Jordan Lee"))
    }
}

/** The rules of the home's banners: banner messages by type and date, the dismissed profile banner. */
@Config(qualifiers = "w411dp-h1800dp")
class HomeBannerTest : AppTestSupport() {
    /** Banner rule: only banner messages current today show on the home (not alerts, nor banners ended or yet to start); an order awaiting an answer shows its message. */
    @Test
    fun onlyCurrentBannerMessagesShowOnTheHome() {
        // try/finally removes the added messages even when an assertion fails, so other tests see
        // the server's usual message list.
        try {
            // The two numbers are start and end offsets around today: -5 to -1 ends before today,
            // and 1 to 5 starts after it.
            backend.addMessage("banner_message", "Ended banner.", -5, -1)
            backend.addMessage("banner_message", "Coming banner.", 1, 5)
            launch()
            // The alert is added after launch and before sign-in, and it is current today; it must
            // still stay off the home because only banner messages show there.
            backend.addMessage("alert_message", "Alert at start only.", -1, 1)
            signInFromLanding()
            val home = texts()
            // The seeded banner message that is current today must show.
            assertTrue(home.toString(), home.contains("Order repeat prescriptions at least 7 days before you run out."))
            assertFalse(home.toString(), home.any { it in listOf("Ended banner.", "Coming banner.", "Alert at start only.") })
            // the one order awaiting the user's answer shows its message, with the date it must be answered by
            assertTrue(home.toString(), home.any { it.startsWith("Your order has changed. Please respond by ") && it.endsWith(" at the latest.") })
        } finally {
            listOf("Ended banner.", "Coming banner.", "Alert at start only.").forEach { backend.removeMessage(it) }
        }
    }

    /** A dismissed banner stays away when the home is shown again. */
    @Test
    fun dismissedProfileBannerStaysDismissed() {
        signIn("jo.evans@example.com")
        // Tapping the banner's text dismisses it, so it is gone from the same screen at once.
        click("Complete your profile")
        assertFalse(texts().contains("Complete your profile"))
        click("Services")
        // After moving to another section, the banner must still be absent.
        click("Medication")
        assertTrue(texts().toString(), texts().contains("Jo has no medication yet"))
        assertFalse(texts().contains("Complete your profile"))
    }
}
