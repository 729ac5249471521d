package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The Settings tab of the Dashboard, reached by the seeded full user signed in through the app's own
 * screens. The screen is made tall so the whole settings list lays out; the package gets a signing
 * certificate, as an installed app has (the one-time-code requests send its hash).
 * Each sign-in mails a code and the stand-in allows five a quarter-hour, so the jobs are spread over
 * four classes.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
abstract class SettingsTestBase : AppTestSupport() {
    fun settings(email: String = "alex.taylor@example.com") {
        signIn(email)
        signApp()
        click("Settings")
    }

    /** Clicks the button showing [text] in the dialog shown last (dialogs have windows of their own). */
    fun dialogClick(text: String) {
        val root = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        var view: android.view.View = views(root).filterIsInstance<android.widget.TextView>().first { it.seen && it.text.toString() == text }
        while (!view.isClickable && view.parent is android.view.View) view = view.parent as android.view.View
        view.performClick()
        follow()
    }

    /** Taps the remove button of the card row showing [card]. */
    fun removeCard(card: String) {
        views(byText(card).parent as android.view.View).first { it.contentDescription == "Remove" }.performClick()
        idle()
    }

    fun dialogTexts(): List<String> = views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
        .filter { it.seen && it is android.widget.TextView }.map { (it as android.widget.TextView).text.toString() }

    /** The check box in the row of [label]. */
    fun checkBoxBeside(label: android.view.View): android.widget.CheckBox =
        views(label.parent as android.view.View).filterIsInstance<android.widget.CheckBox>().first()

    fun clickNth(text: String, index: Int) {
        views().filterIsInstance<android.widget.TextView>().filter { it.seen && it.text.toString() == text }[index].performClick()
        follow()
    }
}

/** Contact details, change mobile (code to the email, then to the new number; a number that isn't a UK mobile is refused), saved addresses (search, by hand, edit, delete; a bad postcode, and a hand-entered address lacking its first line, town or valid postcode, are refused). */
class SettingsTest : SettingsTestBase() {
    @Test fun contactDetailsShowTheMobileAndEmail() {
        settings(); click("Contact details")
        byText("07400 900101"); byText("alex.taylor@example.com"); byText("Contact details")
    }

    @Test fun changeMobileVerifiesTheEmailThenTheNewNumber() {
        settings(); click("Contact details"); click("Change")
        click("Continue")
        byText("alex.taylor@example.com"); byText("No code received?")
        type(backend.lastCodeFor("alex.taylor@example.com"))
        click("Continue")
        type("0161 496 0960"); click("Continue")
        byText("Enter a valid UK mobile number")
        assertNull(backend.lastCodeFor("+441614960960"))
        type("07400 123999")
        click("Continue")
        val sent = backend.requests().size
        click("No code received?"); click("Send a new code")
        assertTrue("POST /coopuser/mobile -> 200" in backend.requests().drop(sent))
        type(backend.lastCodeFor("+447400123999"))
        click("Continue")
        byText("07400 123999")
    }

    @Test fun anAddressIsFoundByPostcodeAndSaved() {
        settings(); click("Order history")
        val dashboard = current
        assertTrue(texts().any { it.contains("12 Wilmslow Road") })
        click("Add an address")
        fill("Postcode", "M20 2RN")
        click("Find address")
        click(texts().first { it.contains("5 School Lane") })
        click("Save address")
        resume(dashboard)
        assertTrue(texts().any { it.contains("5 School Lane") })
    }

    @Test fun anAddressIsAddedByHandEditedAndDeleted() {
        settings(); click("Order history")
        val dashboard = current
        click("Add an address")
        fill("Postcode", "XYZ"); click("Find address")
        byText("Enter a valid postcode"); byText("Find your address")
        click("Enter address manually")
        fill("Postcode", "M1")
        click("Save address")
        byText("Enter the first line of the address"); byText("Enter a town or city"); byText("Enter a valid postcode")
        byText("Save address")
        fill("Address line 1", "3 Mill Street"); fill("Town or city", "Stockport"); fill("Postcode", "SK4 1AA")
        click("Save address")
        resume(dashboard)
        click(texts().first { it.contains("3 Mill Street") })
        (byText("3 Mill Street") as android.widget.EditText).setText("5 Mill Street")
        click("Save address")
        resume(dashboard)
        click(texts().first { it.contains("5 Mill Street") })
        click("Delete address"); dialogClick("Delete")
        resume(dashboard)
        assertTrue(texts().none { it.contains("Mill Street") })
    }
}

/** Add and delete a payment card, toggle a permission, an exemption per profile, NHS login settings, request account deletion. */
class SettingsOptionsTest : SettingsTestBase() {
    /** Add card opens the add-card graph in a modal; once the card is stored the modal closes on the card list, which shows it. */
    @Test fun aPaymentCardIsAddedAndDeleted() {
        settings(); click("Payment cards")
        val dashboard = current
        click("Add card")
        type("5555555555554444", 0); type("123", 1); type("12/30", 2)
        click("Submit")
        assertFalse(dashboard.isFinishing)
        resume(dashboard)
        byText("Card ending 4444"); byText("Card ending 4242"); byText("Card ending 1091")
        click("Edit")
        removeCard("Card ending 1091")
        dialogClick("Remove")
        byText("Card ending 4242")
        assertTrue(texts().none { it == "Card ending 1091" })
    }

    @Test fun aNotificationPermissionIsToggled() {
        settings(); click("Notifications")
        byText("News about the app")
        checkBoxBeside(views().filterIsInstance<android.widget.TextView>().filter { it.seen && it.text.toString() == "Email" }[3]).performClick(); idle()
        assertTrue(backend.consentOf("alex.taylor@example.com", "news_email_consent"))
        // Switching a push option on asks the system to allow notifications; the user refuses and the full-height sheet opens.
        checkBoxBeside(views().filterIsInstance<android.widget.TextView>().filter { it.seen && it.text.toString() == "Push notifications" }[3]).performClick(); idle()
        val asked = org.robolectric.Shadows.shadowOf(current).lastRequestedPermission
        current.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED)); idle()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue(dialogTexts().contains("Turn on notifications for this app in your settings."))
        // With the backend out of reach, the failed update is shown.
        System.setProperty("backend.url", stubs.backend.BackendServer.start(0).also { it.stop() }.baseUrl())
        try {
            checkBoxBeside(views().filterIsInstance<android.widget.TextView>().filter { it.seen && it.text.toString() == "Email" }[2]).performClick(); idle()
            assertTrue(dialogTexts().toString(), dialogTexts().contains("Failed to get an internet connection"))
        } finally { System.setProperty("backend.url", backend.baseUrl()) }
    }

    @Test fun anExemptionIsSavedAndRemovedPerProfile() {
        settings(); click("Exemptions")
        click("Sam Taylor")
        byText("HC2 certificate")
        current.findViewById<android.widget.TextView>(com.meldenia.prescriptions.R.id.inputText).text = "12345678"
        current.findViewById<android.widget.TextView>(com.meldenia.prescriptions.R.id.searchInput).text = "01/01/2030"
        idle()
        click("Save")
        click("Continue")
        click("Exemptions"); click("Sam Taylor")
        byText("12345678"); byText("HC2 certificate")
        click("Remove exemption"); dialogClick("Yes")
        click("Continue")
        click("Exemptions"); click("Sam Taylor")
        byText("Under 16"); byText("HC2 certificate")
    }

    @Test fun nhsLoginSettingsOffersToConnect() {
        settings(); click("Account details")
        byText("Connect NHS login")
    }

    /** Nothing in the app leads to account deletion, so the Dashboard's own controller opens the graph's destination. */
    @Test fun deletingTheAccountIsRequested() {
        settings("sam.patel@example.com")
        val nav = (current as androidx.fragment.app.FragmentActivity).supportFragmentManager
            .findFragmentById(com.meldenia.prescriptions.R.id.navHost) as androidx.navigation.fragment.NavHostFragment
        nav.navController.navigate(com.meldenia.prescriptions.R.id.deleteAccountFragment); idle()
        current.findViewById<android.view.View>(com.meldenia.prescriptions.R.id.scrollButton).performClick(); idle()
        assertTrue(backend.requests().contains("POST /coopuser/request-deletion -> 200"))
        assertEquals(com.meldenia.prescriptions.R.id.accountDeletedDestination, nav.navController.currentDestination!!.id)
        assertTrue(nav.childFragmentManager.primaryNavigationFragment is com.meldenia.prescriptions.ui.fragments.settings.deleteAccount.DeleteAccountConfirmationFragment)
        // The flag is stored; nothing in the app reads it.
        assertTrue(com.meldenia.prescriptions.ui.util.PreferenceUtils.getAccountMarkedAsDeleted(current))
    }
}

/** Change email (another user, so the seeded user's sign-in stays; a malformed new email is refused), add / mail / remove a linked profile, help and contact us, the bundled terms page and the licences. */
class SettingsHelpTest : SettingsTestBase() {
    @Test fun changeEmailVerifiesTheMobileThenTheNewEmail() {
        settings("jo.evans@example.com"); click("Contact details"); clickNth("Change", 1)
        click("Continue")
        byText("+447400123456")
        val sent = backend.requests().size
        click("No code received?"); click("Send a new code")
        assertTrue("POST /coopuser/email/change-request -> 200" in backend.requests().drop(sent))
        type(backend.lastCodeFor("+447400123456"))
        click("Continue")
        type("jo.new@example"); click("Continue")
        byText("Enter a valid email address")
        assertNull(backend.lastCodeFor("jo.new@example"))
        type("jo.new@example.com")
        click("Continue")
        type(backend.lastCodeFor("jo.new@example.com"))
        click("Continue")
        byText("jo.new@example.com")
    }

    @Test fun aProfileIsAddedByItsLinkageDetailsAndMailed() {
        settings(); click("People you order for")
        click("Add someone")
        assertTrue(views().none { it is android.widget.EditText && it.seen })
        for (link in listOf("What are GP online services?", "What is a linked patient?")) {
            click(link)
            org.robolectric.shadows.ShadowDialog.getLatestDialog().apply { assertTrue(isShowing); dismiss() }
            idle()
        }
        click("Continue")
        fill("Last name", "Lee"); fill("Date of birth", "30/11/1992"); click("Continue")
        // the linkage step's callout opens the same sheet
        click("What are GP online services?")
        org.robolectric.shadows.ShadowDialog.getLatestDialog().apply { assertTrue(isShowing); dismiss() }
        idle()
        fill("Linkage key", "LK9MN5P3Q7R2T"); fill("GP practice code", "P84002"); fill("Account ID", "1000000003"); click("Continue")
        byText("Jordan Lee")
        fill("Email address", "jordan.lee@example.com"); click("Send")
        byText("jordan.lee@example.com"); byText("Done")
    }

    @Test fun aProfileIsRemoved() {
        settings(); click("People you order for")
        views(byText("Sam Taylor").parent as android.view.View).first { it is android.widget.TextView && it.text.toString() == "Remove" }.performClick(); idle()
        dialogClick("Remove")
        assertTrue(texts().none { it == "Sam Taylor" })
    }

    @Test fun helpOffersChatAndOpensThePhoneEmailAndHelpPage() {
        settings(); click("Help")
        byText("Chat to us")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        tapLink("our phone line")
        assertEquals("tel:0300 000 0000", org.robolectric.Shadows.shadowOf(app).nextStartedActivity.dataString)
        tapLink("Email us")
        assertEquals("mailto:help@localhost", org.robolectric.Shadows.shadowOf(app).nextStartedActivity.dataString)
        tapLink("Get help")
        assertEquals("https://helpcenter.example/app/en", org.robolectric.Shadows.shadowOf(app).nextStartedActivity.dataString)
    }

    @Test fun termsShowTheBundledPageAndLicencesListTheLibraries() {
        settings(); val dashboard = current
        click("Terms and conditions")
        val web = views().filterIsInstance<android.webkit.WebView>().first()
        val url = org.robolectric.Shadows.shadowOf(web).lastLoadedUrl
        assertEquals("https://appassets.androidplatform.net/assets/staticpages/terms_and_conditions.html", url)
        // the WebView asks the screen's client for the page, which serves it from the app's assets
        val page = org.robolectric.Shadows.shadowOf(web).webViewClient.shouldInterceptRequest(web, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(page?.data?.reader()?.readText().orEmpty().contains("<h1>Terms and conditions</h1>"))
        current.finish(); resume(dashboard)
        click("Licences")
        assertTrue(texts().toString(), texts().any { it.contains("Retrofit\n\nApache License, Version 2.0") })
    }
}

/**
 * The rules the settings jobs rest on (the new email, mobile and address checks run in the job tests): the permission that
 * can't be switched off, exemption details checked on the settings screen, and a card an open order was paid with (412).
 */
class SettingsRulesTest : SettingsTestBase() {
    @Test fun orderUpdatesByEmailCannotBeSwitchedOff() {
        settings(); click("Notifications")
        val always = checkBoxBeside(views().filterIsInstance<android.widget.TextView>().first { it.seen && it.text.contains("Always on") })
        assertFalse(always.isEnabled)
        val t = android.os.SystemClock.uptimeMillis()
        always.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        always.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
        idle()
        assertTrue(always.isChecked)
        assertTrue(backend.consentOf("alex.taylor@example.com", "order_updates_email_consent"))
    }

    @Test fun exemptionDetailsAreCheckedBeforeSaving() {
        settings(); click("Exemptions")
        click("Alex Taylor")
        click("HC2 certificate")
        current.findViewById<android.widget.TextView>(com.meldenia.prescriptions.R.id.inputText).text = "12AB"
        current.findViewById<android.widget.TextView>(com.meldenia.prescriptions.R.id.searchInput).text =
            java.time.LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        idle()
        click("Save")
        byText("Enter a valid certificate number"); byText("The date must be in the future")
        byText("Save")
    }

    @Test fun aCardPayingForAnOpenOrderIsKept() {
        settings("sam.patel@example.com"); click("Payment cards")
        click("Edit")
        removeCard("Card ending 4242")
        dialogClick("Remove")
        assertTrue(dialogTexts().toString(), dialogTexts().contains("This card is used by an open order and cannot be removed."))
        byText("Card ending 4242")
    }
}
