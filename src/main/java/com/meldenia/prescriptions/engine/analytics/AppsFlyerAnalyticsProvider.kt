/*
 * Sends analytics to AppsFlyer through its shared library instance, using the stored Context for
 * each call. Structured events are sent under their value with no extras. Screens become plain
 * events named after the screen.
 */
package com.meldenia.prescriptions.engine.analytics

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.bundleToMap
import org.openapitools.client.models.LogEventData

class AppsFlyerAnalyticsProvider(
    private val context: Context
) : AnalyticsProvider() {

    private val appsFlyer = AppsFlyerLib.getInstance()

    override suspend fun log(event: LogEventData.LogEvent) {
        Logger.info("AppsFlyer analytics", "event name: ${event.name}")
        logEvent(event.value, null)
    }

    override fun logEvent(name: String, bundle: Bundle?) {
        // A null or empty bundle yields an empty map; otherwise bundleToMap converts the entries.
        val eventMap = bundle?.toEventMap() ?: HashMap()
        appsFlyer.logEvent(context, name, eventMap)
    }

    override fun logScreen(screenName: String) {
        Logger.info("AppsFlyer analytics", "screen name: $screenName")
        appsFlyer.logEvent(context, screenName, null)
    }

    private fun Bundle.toEventMap(): HashMap<String, Any> =
        if (this.size() > 0) this.bundleToMap() else HashMap()

    companion object
}
