/*
 * Fans every call out to each wrapped provider in list order, so one call reaches all registered
 * backends.
 */
package com.meldenia.prescriptions.engine.analytics

import android.os.Bundle
import org.openapitools.client.models.LogEventData

class AnalyticsAggregator(
    private val providers: List<AnalyticsProvider>
) : AnalyticsProvider(), NamedAnalytics {
    override var name: String = "Unnamed"

    /**
     * Providers run one after another; an exception from one skips the rest.
     */
    override suspend fun log(event: LogEventData.LogEvent) {
        providers.forEach { it.log(event) }
    }

    override fun logEvent(name: String, bundle: Bundle?) {
        providers.forEach { it.logEvent(name, bundle) }
    }

    override fun logScreen(screenName: String) {
        providers.forEach { it.logScreen(screenName) }
    }
}
