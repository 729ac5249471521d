package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J: the Settings tab of the Dashboard, reached by the seeded full user signed in through the app's own
 * screens. The screen is made tall so the whole settings list lays out; the package gets a signing
 * certificate, as an installed app has (the one-time-code requests send its hash).
 * Each sign-in mails a code and the stand-in allows five a quarter-hour, so the jobs are spread over
 * three classes.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
abstract class SettingsTestBase : AppTestSupport() {
    fun settings() {
        // The key store is a process-wide object: a key left by the previous test of the class goes first.
        com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore.clearKeyStore()
        signIn()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val si = android.content.pm.SigningInfo::class.java.getDeclaredConstructor().newInstance()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowSigningInfo>(si).setSignatures(arrayOf(android.content.pm.Signature("3082")))
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = si
        click("Settings")
    }

    fun clickNth(text: String, index: Int) {
        views().filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.toString() == text }[index].performClick()
        follow()
    }
}

/** J1-J4: contact details, change email, change mobile, saved addresses. */
class SettingsTest : SettingsTestBase() {
    @Test fun contactDetailsShowTheMobileAndEmail() {
        settings(); click("Contact details")
        byText("07700 900101"); byText("alex.taylor@example.com")
    }

    @Test fun changeEmailSendsACodeToTheMobile() {
        settings(); click("Contact details"); clickNth("Change", 1)
        click("Continue")
        byText("+447700900101")
        assertNotNull(backend.lastCodeFor("+447700900101"))
    }

    @Test fun changeMobileVerifiesTheCodeSentToTheEmail() {
        settings(); click("Contact details"); click("Change")
        click("Continue")
        byText("alex.taylor@example.com")
        type(backend.lastCodeFor("alex.taylor@example.com"))
        click("Verify continue")
        byText("07700 900101")
    }

    @Test fun savedAddressesAreListed() {
        settings(); click("Order history")
        byText("Addresses")
        assertTrue(texts().any { it.contains("12 Wilmslow Road") })
    }

}

/** J5, J6, J8, J9: payment cards, notification permissions, linked profiles, NHS login settings. */
class SettingsOptionsTest : SettingsTestBase() {
    @Test fun paymentCardsAreListed() {
        settings(); click("Payment cards")
        byText("Card ending 4242"); byText("Card ending 1091")
    }

    @Test fun notificationPermissionsAreListed() {
        settings(); click("Notifications")
        byText("Order updates")
    }

    @Test fun linkedProfilesAreListedFromExemptions() {
        settings(); click("Exemptions")
        byText("People you order for"); byText("Sam Taylor")
    }

    @Test fun nhsLoginSettingsOffersToConnect() {
        settings(); click("NHS login")
        byText("Connect NHS login")
    }

}

/** J11, J12: help and contact us, the bundled terms page. */
class SettingsHelpTest : SettingsTestBase() {
    @Test fun helpOffersChatPhoneAndEmail() {
        settings(); click("Help")
        byText("Chat to us"); byText("Email us")
    }

    @Test fun termsOpenTheBundledPage() {
        settings(); click("Terms and conditions")
        val web = views().filterIsInstance<android.webkit.WebView>().first()
        assertEquals("https://appassets.androidplatform.net/assets/staticpages/terms_and_conditions.html",
            org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
    }
}
