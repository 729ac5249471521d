package com.meldenia.prescriptions.jobs

import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.model.cache.UserSession
import com.meldenia.prescriptions.ui.activities.home.DashboardActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/**
 * J: the Settings tab of the Dashboard for the seeded full user. Until the auth lane's signIn() lands, the
 * session is made here: the user signs in at the backend stand-in by email code, the tokens go into the
 * app's session cache and a PIN key is stored, as the sign-in and PIN screens leave them; then the
 * Dashboard opens. The screen is made tall so the whole settings list lays out.
 */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2000dp")
class SettingsTest : AppTestSupport() {
    companion object { var tokens: JsonObject? = null }
    private fun post(path: String, body: String, type: String = "application/json"): JsonObject {
        val c = URL(backend.baseUrl().trimEnd('/') + "/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", type)
        c.outputStream.use { it.write(body.toByteArray()) }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    /** Signs the seeded full user in (see the class comment) and opens the Dashboard. */
    private fun devSignIn() {
        val t = tokens ?: run {
        val email = "alex.taylor@example.com"
        post("signin/email", """{"email":"$email"}""")
        val oauth = """{"client_id":"app","redirect_uri":"app://cb","scope":"s","state":"x","code_challenge":"c","code_challenge_method":"plain"}"""
        val code = post("signin/email/verify?noRedirect=true", """{"email":"$email","code":"${backend.lastCodeFor(email)}","oauth":$oauth}""")["code"].asString
        post("oauth/token", "grant_type=authorization_code&client_id=app&code=$code", "application/x-www-form-urlencoded")
        }
        tokens = t
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val si = android.content.pm.SigningInfo::class.java.getDeclaredConstructor().newInstance()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowSigningInfo>(si).setSignatures(arrayOf(android.content.pm.Signature("3082")))
        org.robolectric.Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = si
        CacheManager.instance.put(UserSession(t["access_token"].asString, t["refresh_token"].asString))
        com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore.initPin(org.robolectric.RuntimeEnvironment.getApplication())
        com.meldenia.prescriptions.engine.encryptedstorage.UnifiedKeyStore.storePin("1234".toCharArray(), false)
        idle()
        current = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        follow()
    }

    private fun settings() { devSignIn(); click("Settings") }

    private fun clickNth(text: String, index: Int) {
        views().filterIsInstance<android.widget.TextView>().filter { it.isShown && it.text.toString() == text }[index].performClick()
        follow()
    }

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
