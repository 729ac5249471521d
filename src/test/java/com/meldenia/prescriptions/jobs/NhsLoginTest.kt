/*
 * Drives NHS login end to end against the test backend. nhsLoginFrom taps the button and waits for
 * AppAuth's discovery to produce the authorization intent. It then checks that intent's query,
 * feeds back a redirect carrying a chosen code, and returns the class names of the activities the
 * app then started. installBrowser gives the package manager a browser for AppAuth to pick, and
 * PlainHttpConnectionBuilder lets discovery and token calls reach a plain http address. One test
 * checks that a linked account goes on to PIN creation. The other installs a fresh WorkManager,
 * signs in an unknown identity, and steps the main looper's clock to see the reminder appear only
 * on day fourteen.
 */
package com.meldenia.prescriptions.jobs

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.ui.activities.nhslogin.NHSLoginActivity
import com.meldenia.prescriptions.ui.activities.pin.PinCreateActivity
import com.meldenia.prescriptions.ui.activities.splash.SplashActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * NHS login. The issuer setting points AppAuth's discovery at the backend stand-in; the flow runs
 * to the authorization request for the browser, the test then delivers the identity server's redirect,
 * and the code is exchanged with the backend (POST nhs-login/token) for a session. WorkManager (androidx.work)
 * is instrumented so its delays read the host's clock, which a test moves on.
 */
@Config(instrumentedPackages = ["net.openid.appauth", "androidx.work"], shadows = [PlainHttpConnectionBuilder::class])
class NhsLoginTest : AppTestSupport() {

    @Test
    fun nhsLoginAuthorizesThenExchangesTheCodeWithTheBackend() {
        // the backend knew the NHS login: a session for the linked account, on to its new PIN
        val started = nhsLogin("nhs-code-alex")
        // started may hold nulls for intents without a component, so the check is membership
        // rather than position.
        assertTrue(started.toString(), PinCreateActivity::class.java.name in started)
    }

    /**
     * NHS login signing a new user in (an NHS identity no account holds) enqueues the conversion reminder,
     * which WorkManager shows fourteen days on, not before, on its own channel; a tap opens the app.
     */
    @Test
    fun newNhsUserGetsTheConversionReminderFourteenDaysOn() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        // Must run before nhsLogin, so that the reminder is enqueued into this test's WorkManager
        // and not into one kept from an earlier test in the same process.
        freshWorkManager()
        nhsLogin("nhs-code-jordan")
        // After 13 days the work is still waiting, so no notification with id 1004 exists yet; the
        // extra day (14 in total) passes its delay and it is posted.
        later(days = 13)
        assertNull(shadowOf(manager).getNotification(1004))
        later(days = 1)
        val n = shadowOf(manager).getNotification(1004)!!
        assertEquals("Finish setting up", n.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString())
        assertEquals("Finish setting up your account.", n.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        assertEquals("conversion_reminder", n.channelId)
        assertEquals("Reminders", manager.getNotificationChannel("conversion_reminder")?.name?.toString())
        // The tap intent is read from the PendingIntent's saved intent; it must name
        // SplashActivity so a tap starts the app through its launch screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(n.contentIntent).savedIntent.component!!.className)
    }

    /** Lets WorkManager's threads store and schedule the work, moves the clock [days] on, and lets what is due run. */
    private fun later(days: Long) {
        // Idling first lets WorkManager's background threads persist and schedule the request
        // before the clock jumps; jumping first would leave nothing scheduled to become due.
        idle(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(days))
        // A longer idle after the jump lets the work that is now due execute and post its
        // notification.
        idle(40)
    }

    /**
     * WorkManager as the app's start initialises it (work-runtime's initializer, default configuration), for this
     * test's application: the host runs every test in one process, which keeps the first test's instance. Host
     * quirk: a device's package manager names the app's process after the package when the manifest names none
     * (WorkManager runs work in the app only in that process); the host leaves the name null.
     */
    private fun freshWorkManager() {
        val app = RuntimeEnvironment.getApplication()
        // Without this, processName stays null on the host, and by the quirk above WorkManager
        // would not run the work in this process.
        app.applicationInfo.processName = app.packageName
        val config = Configuration.Builder().build()
        // setDelegate replaces the process-wide instance, so the app's later enqueue lands in this
        // fresh one.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
    }

    /** Signs in with NHS login from the landing screen, the identity server answering [code]; the activities then started. */
    private fun nhsLogin(code: String): List<String?> {
        launch()
        click("Sign in")
        return nhsLoginFrom("Continue with NHS login", code)
    }
}

/**
 * Taps [button] of the current screen, which opens NHS login, and runs it as in NhsLoginTest with the identity server
 * answering [code]; ends on the NHS login screen (current) and returns the activities then started. The test's config
 * needs net.openid.appauth instrumented and the PlainHttpConnectionBuilder shadow.
 */
fun AppTestSupport.nhsLoginFrom(button: String, code: String): List<String?> {
    // The issuer property must be set before the tap starts discovery; finally always clears it,
    // even when an assertion fails midway.
    System.setProperty("nhs.issuer.url", AppTestSupport.backend.baseUrl())
    try {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so that notifications the app posts after sign-in are not blocked.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        installBrowser()
        var view: View = byText(button)
        // The label is often a child of a clickable container; climbing parents reaches the view
        // that takes the click.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        ShadowLooper.idleMainLooper()
        // The tap only records a start request; the test builds NHSLoginActivity from that
        // recorded intent and makes it current.
        val nhs = Robolectric.buildActivity(NHSLoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        current = nhs.get()

        // discovery from the issuer, then the authorization request for the browser
        var authorization: Intent? = null
        // Discovery runs off the main thread, so each round idles the main looper briefly and then
        // really sleeps. The loop allows up to 100 rounds (about 100 × 20 ms = 2 s of sleep) until
        // the activity has started AppAuth's AuthorizationManagementActivity for a result.
        for (i in 0 until 100) {
            if (authorization != null) break
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            authorization = shadowOf(nhs.get()).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == AuthorizationManagementActivity::class.java.name }
        }
        // Pausing and stopping here lets the later restart and resume follow the lifecycle a
        // device would run.
        nhs.pause().stop() // the browser tab covers the app
        // AppAuth's intent wraps the browser intent under "authIntent"; that intent's data is the
        // authorization page.
        val page = (authorization!!.getParcelableExtra<Intent>("authIntent"))!!.data!!
        // With the query cleared only the endpoint remains, which shows that discovery pointed
        // AppAuth at the backend's nhs-identity/authorize path.
        assertEquals(AppTestSupport.backend.baseUrl() + "nhs-identity/authorize", page.buildUpon().clearQuery().build().toString())
        assertEquals("coophealthapp://nhs-login", page.getQueryParameter("redirect_uri"))
        assertEquals("[\"P9.Cp.Cd\"]", page.getQueryParameter("vtr"))
        assertTrue(page.getQueryParameter("scope")!!.contains("gp_integration_credentials"))

        // AppAuth's own activity opens the browser; the identity server redirects back with a code
        val tab = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization).setup()
        assertEquals(page, shadowOf(app).nextStartedActivity.data)
        // The redirect echoes the request's state so AppAuth accepts it as the answer to that
        // request; code is the value the backend later exchanges.
        val redirect = Uri.parse("coophealthapp://nhs-login?code=$code&state=" + page.getQueryParameter("state"))
        // The browser's return reaches the paused AppAuth activity as a new intent; on resume it
        // handles the response and finishes with a result.
        tab.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(app, redirect)).resume()
        assertEquals(Activity.RESULT_OK, shadowOf(tab.get()).resultCode)

        nhs.restart().resume()
        // The tab's result code and intent are handed to NHSLoginActivity as the answer to its
        // authorization request, which leads to the code exchange.
        shadowOf(nhs.get()).receiveResult(authorization, shadowOf(tab.get()).resultCode, shadowOf(tab.get()).resultIntent)
        idle()
        // generateSequence keeps taking started intents until nextStartedActivity returns null,
        // draining the queue into class names in start order.
        return generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
    } finally {
        System.clearProperty("nhs.issuer.url")
    }
}

/** A device has a web browser (AppAuth opens the authorization page in one). */
private fun installBrowser() {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    // The browser package is given package info with a signature and an application info before
    // being installed.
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
    // The resolve info answers a browsable VIEW intent for http, the kind of query used to find
    // browsers; the filter itself also lists https.
    pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE), info)
}

/** Host quirk: AppAuth opens only https addresses; this machine's stand-in for the issuer answers plain http. */
@Implements(DefaultConnectionBuilder::class)
class PlainHttpConnectionBuilder {
    /**
     * Replaces DefaultConnectionBuilder.openConnection under Robolectric. It opens the given
     * address with any scheme, http included, and turns off redirect following so a redirect
     * response comes back as is.
     */
    @Implementation
    fun openConnection(uri: Uri): HttpURLConnection =
        (URL(uri.toString()).openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
}
