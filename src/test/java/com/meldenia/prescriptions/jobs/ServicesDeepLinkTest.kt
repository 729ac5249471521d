/*
 * Hands deep links straight to the listener the app registered and checks which screen each value
 * lands on. openLink builds a DeepLinkResult whose DeepLink carries only deep_link_value and no
 * error, so the app's handling sees just that value. The links open one after another in the same
 * signed-in session, so each assertion also shows that the previous screen was replaced.
 */
package com.meldenia.prescriptions.jobs

import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.meldenia.prescriptions.AppTestSupport
import com.meldenia.prescriptions.BaseApplication
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Marketing links into services. AppsFlyer resolves a link and hands it to the listener the
 * Application subscribed at start (BaseApplication.deepLinkListener); the signed-in Dashboard takes
 * it to DeepLinkLoadingFragment and the handler whose value it matches.
 */
@Config(qualifiers = "w411dp-h1800dp")
class ServicesDeepLinkTest : AppTestSupport() {
    /** Hands a resolved link with [value] to the app's subscribed listener, as AppsFlyer does. */
    private fun openLink(value: String) {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // DeepLink.values wraps the JSON. The null second argument is the error, so the result
        // reads as a resolved link.
        app.deepLinkListener.onDeepLinking(DeepLinkResult(DeepLink.values(JSONObject().put("deep_link_value", value)), null))
        follow()
    }

    /**
     * The my-bookings link opens the Services tab on My bookings. Then the values each handler
     * takes: pharmacy_service_id_<digits> opens that service (its options,
     * or the pharmacies of a one-option service; an unknown id the service list),
     * pharmacy_service_id_chooseservice the service list, notification_permissions the
     * notification settings; anything else (a non-digit id) falls back to the home screen.
     */
    @Test
    fun servicesDeepLinks() {
        signIn()
        openLink("pharmacy_service_id_mybookings")
        assertTrue(texts().containsAll(listOf("My bookings", "Travel consultation", "Cancel booking")))
        // Weight management appears on the service list, so its absence shows that My bookings is
        // on screen instead.
        assertFalse(texts().contains("Weight management"))
        openLink("pharmacy_service_id_1")
        assertTrue(texts().containsAll(listOf("Choose a vaccination", "Flu vaccination")))
        openLink("pharmacy_service_id_2")
        // Service 2 has a single option, so its pharmacies open directly.
        assertTrue(texts().containsAll(listOf("Pharmacies near M14 5RB", "Piccadilly Pharmacy")))
        openLink("pharmacy_service_id_9")
        // Id 9 is not a known service, so the service list is shown.
        assertTrue(texts().containsAll(listOf("Choose a service", "Weight management")))
        openLink("pharmacy_service_id_chooseservice")
        assertTrue(texts().containsAll(listOf("Choose a service", "Weight management")))
        assertFalse(texts().contains("Cancel booking"))
        openLink("pharmacy_service_id_2a")
        // A non-digit id falls back to the home screen, which lists the user's medication.
        assertTrue(texts().contains("Atorvastatin"))
        openLink("notification_permissions")
        assertTrue(texts().contains("Notifications"))
    }
}
