/*
 * Base contract each analytics backend implements: structured events, named events with optional
 * extras, and screens.
 */
package com.meldenia.prescriptions.engine.analytics

import android.os.Bundle
import org.openapitools.client.models.LogEventData

abstract class AnalyticsProvider {
    abstract suspend fun log(event: LogEventData.LogEvent)
    abstract fun logEvent(name: String, bundle: Bundle?)
    abstract fun logScreen(screenName: String)
}
