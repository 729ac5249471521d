package com.meldenia.prescriptions.jobs

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper

/**
 * B3: NHS login. The issuer setting points AppAuth's discovery at the backend stand-in; the flow runs
 * to the authorization request for the browser, the test then delivers the identity server's redirect,
 * and the code is exchanged with the backend (POST nhs-login/token) for a session.
 */
@Config(instrumentedPackages = ["net.openid.appauth"], shadows = [PlainHttpConnectionBuilder::class])
class NhsLoginTest : AppTestSupport() {

    /** A device has a web browser (AppAuth opens the authorization page in one). */
    private fun installBrowser() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val pkg = PackageInfo().apply {
            packageName = "org.example.browser"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("308201"))
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.browser" }
        }
        pm.installPackage(pkg)
        val info = ResolveInfo().apply {
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            }
            activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "org.example.browser.Browser"; applicationInfo = pkg.applicationInfo }
        }
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), info)
    }

    @Test
    fun nhsLoginAuthorizesThenExchangesTheCodeWithTheBackend() {
        System.setProperty("nhs.issuer.url", backend.baseUrl())
        try {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            installBrowser()
            launch()
            click("Sign in")
            var button: View = byText("Continue with NHS login")
            while (!button.isClickable) button = button.parent as View
            button.performClick()
            ShadowLooper.idleMainLooper()
            val nhs = Robolectric.buildActivity(NHSLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            current = nhs.get()

            // discovery from the issuer, then the authorization request for the browser
            var authorization: Intent? = null
            for (i in 0 until 100) {
                if (authorization != null) break
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(20)
                authorization = shadowOf(nhs.get()).nextStartedActivityForResult?.intent
                    ?.takeIf { it.component?.className == AuthorizationManagementActivity::class.java.name }
            }
            nhs.pause().stop() // the browser tab covers the app
            val page = (authorization!!.getParcelableExtra<Intent>("authIntent"))!!.data!!
            assertEquals(backend.baseUrl() + "nhs-identity/authorize", page.buildUpon().clearQuery().build().toString())
            assertEquals("coophealthapp://nhs-login", page.getQueryParameter("redirect_uri"))
            assertEquals("[\"P9.Cp.Cd\"]", page.getQueryParameter("vtr"))
            assertTrue(page.getQueryParameter("scope")!!.contains("gp_integration_credentials"))

            // AppAuth's own activity opens the browser; the identity server redirects back with a code
            val tab = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization).setup()
            assertEquals(page, shadowOf(app).nextStartedActivity.data)
            val redirect = Uri.parse("coophealthapp://nhs-login?code=nhs-code-alex&state=" + page.getQueryParameter("state"))
            tab.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, redirect)).resume()
            assertEquals(Activity.RESULT_OK, shadowOf(tab.get()).resultCode)

            nhs.restart().resume()
            shadowOf(nhs.get()).receiveResult(authorization, shadowOf(tab.get()).resultCode, shadowOf(tab.get()).resultIntent)
            idle()
            // the backend knew the NHS login: a session for the linked account, on to its new PIN
            val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
            assertTrue(started.toString(), PinCreateActivity::class.java.name in started)
        } finally {
            System.clearProperty("nhs.issuer.url")
        }
    }
}

/** Host quirk: AppAuth opens only https addresses; this machine's stand-in for the issuer answers plain http. */
@Implements(DefaultConnectionBuilder::class)
class PlainHttpConnectionBuilder {
    @Implementation
    fun openConnection(uri: Uri): HttpURLConnection =
        (URL(uri.toString()).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
}
