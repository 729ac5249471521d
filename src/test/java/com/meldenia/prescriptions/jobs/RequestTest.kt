/*
 * Drives a prescription request from start to finish on the test host. RequestJourney signs in,
 * picks a medication on the Dashboard and checks that RequestActivity is now current. It keeps
 * that Dashboard in a field so the test can later hand it the request's result by hand. The
 * helpers click through screens by their shown text, replay the bank's challenge page, and read
 * the backend directly with the cached session's bearer token, so what the screens did can be
 * compared with what the backend stored. RequestTest takes one collection order through pharmacy
 * search, placing, notification consent and the rating prompt, in that order.
 */
package com.meldenia.prescriptions.jobs

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.seen
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.cache.CacheManager
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.model.cache.UserSession
import com.meldenia.prescriptions.ui.activities.RequestActivity
import com.meldenia.prescriptions.ui.util.PreferenceUtils
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** What the request tests share: starting a request from the Dashboard and reading the backend's records. */
@Config(qualifiers = "w411dp-h2000dp")
abstract class RequestJourney : AppTestSupport() {

    /** The Dashboard the request was started from. */
    lateinit var dashboard: Activity

    /** Signs [email] in, selects [medication] on the Dashboard and continues into the request. */
    fun startRequest(email: String, medication: String = "Salbutamol") {
        // signIn must run before dashboard is read from current, and the read must come before the
        // clicks below. receiveResult at the end of the test needs this field to hold the
        // Dashboard, not the request screen.
        signIn(email)
        dashboard = current
        click(medication)
        click("Continue")
        assertTrue(current.javaClass.simpleName, current is RequestActivity)
    }

    /** The first "Opening times" of the screen hides the rows of hours below it. */
    fun foldsOpeningTimes() {
        // Counts the shown texts before the tap. The assertion needs the count to fall strictly,
        // so a tap that hides nothing fails.
        val shown = texts().size
        click("Opening times")
        assertTrue(texts().toString(), texts().size < shown)
    }

    /** Clicks the [index]th shown view whose text is [text]. */
    fun clickNth(text: String, index: Int) {
        // Only seen TextViews count, so [index] ranges over visible matches. With fewer than index
        // + 1 matches, the list index throws IndexOutOfBoundsException.
        var view: View = views().filterIsInstance<TextView>().filter { it.seen && it.text.toString() == text }[index]
        // A label is often not clickable itself. Climbing parents until one is clickable reaches
        // the row or button that owns the listener. If none is clickable, the loop stops at the
        // topmost View parent and clicks that.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        follow()
    }

    /** The bank's 3-D Secure page, shown in the challenge web view, sends the browser on to [url] (default: where it was sent). */
    fun bankRedirectsTo(url: String? = null) {
        // host quirk: Robolectric never lays a WebView out (it stays 0x0), so only its being shown is checked
        val web = views().filterIsInstance<WebView>().first { it.isShown }
        // The shadow exposes the WebViewClient the app installed and the last URL loaded into this
        // view.
        val page = shadowOf(web)
        // Calling onPageStarted by hand is how the app's client sees the navigation here. With url
        // null, the last loaded URL is passed back to it.
        page.webViewClient.onPageStarted(web, url ?: page.lastLoadedUrl, null)
        follow()
    }

    /**
     * Grants the permission for the whole application, so the app's next check passes without a
     * system prompt. The test calls this before tapping Allow notifications.
     */
    fun grantNotifications() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** GET [path] from the backend as the signed-in user. */
    fun backendGet(path: String): String {
        // Reads the session the app cached at sign-in. The !! throws NullPointerException when no
        // user is signed in.
        val session = CacheManager.instance[CacheResourceKey.USER_SESSION, UserSession::class.java]!!
        // The base URL and [path] are joined by plain concatenation, so callers pass the path
        // without a leading slash, as in patients/orders.
        val c = URL(backend.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + session.accessToken)
        c.setRequestProperty("pharmacy-delivery-orders", "true")
        c.setRequestProperty("api-version", "v2")
        // HttpURLConnection throws IOException on an error status when inputStream is read, so a
        // failed call fails the test instead of returning an error body.
        return c.inputStream.bufferedReader().readText()
    }

    /** The orders the backend holds for the signed-in user, newest first. */
    fun ordersOnBackend(): List<JSONObject> =
        JSONArray(backendGet("patients/orders")).let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
}

/** A collection request, from the Dashboard's selection to the reminder after the order. */
class RequestTest : RequestJourney() {

    /**
     * Collection from another pharmacy found by postcode (one that is closing: the
     * summary says when); the user allows order notifications, which the backend records; back on the
     * Dashboard the app asks once for a rating.
     */
    @Test
    fun collectionFromAPharmacyFoundByPostcode() {
        // Uses the default medication of startRequest.
        startRequest("alex.taylor@example.com")
        click("Collect from this pharmacy")
        assertEquals("Check your order", texts().first())
        clickNth("Edit", 1) // the collection pharmacy
        type("M20 2RN")
        click("Search")
        // Fixes both which pharmacies the postcode search returns and the order they are listed
        // in.
        assertEquals(listOf("Didsbury Village Pharmacy", "Fallowfield Pharmacy", "Piccadilly Pharmacy"),
            texts().filter { it.endsWith("Pharmacy") })
        foldsOpeningTimes()
        // Index 0 is the first listed pharmacy, Didsbury Village Pharmacy, which the next
        // assertion expects on the summary.
        clickNth("Select", 0)
        assertTrue(texts().toString(), texts().containsAll(listOf("Check your order", "Collect from", "Didsbury Village Pharmacy")))
        foldsOpeningTimes()
        // Consent starts false, so the true read after Allow notifications proves that step wrote
        // it.
        assertFalse(JSONObject(backendGet("coopuser/consent")).getBoolean("order_updates_push_notification_consent"))

        click("Place order")
        // Granted before the tap, so the app's permission request resolves as allowed.
        grantNotifications()
        click("Allow notifications")
        assertTrue(texts().toString(), texts().any { it.startsWith("We will remind you when it is time to reorder.") })
        // first() is the newest order, because ordersOnBackend returns orders newest first.
        val order = ordersOnBackend().first()
        assertEquals("collectFromPharmacy", order.getJSONObject("fulfillment").getString("delivery_type"))
        // The ODS code must belong to the pharmacy chosen in the search, not the one the summary
        // started with.
        assertEquals("FQ103", order.getJSONObject("fulfillment").getString("pharmacy_ods_code"))
        assertEquals("c-1001-2", order.getJSONArray("order_items").getJSONObject(0).getString("course_id"))
        assertTrue(JSONObject(backendGet("coopuser/consent")).getBoolean("order_updates_push_notification_consent"))

        // The request's result reaches the Dashboard, which asks once for a rating; the perfect face opens the store page
        val request = current
        // Continue finishes the request. The host does not deliver the result on its own, so
        // receiveResult passes the saved Dashboard the request's intent, result code and result
        // intent.
        click("Continue")
        assertTrue(request.isFinishing)
        shadowOf(dashboard).receiveResult(request.intent, shadowOf(request).resultCode, shadowOf(request).resultIntent)
        // Lets the Dashboard handle the result and show the rating sheet before it is looked up.
        idle()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.perfectRatingButton).performClick()
        idle()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The store page is recognised by the app's package id in the started intent's data;
        // dataString!! fails when the intent has no data.
        assertTrue(store.dataString, store.dataString!!.contains("id=com.meldenia.prescriptions"))
        // The stored flag is what the app reads to ask only once.
        assertTrue(PreferenceUtils.getHasShownRatingPrompt(dashboard))
    }
}
