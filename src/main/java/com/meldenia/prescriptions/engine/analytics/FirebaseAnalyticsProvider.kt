/*
 * Sends events to Firebase Analytics and tags each one with the environment value from
 * EnvironmentHolder. Structured events and screen views both go through logEvent, so they carry
 * the same tag. setUserProperty passes straight through to Firebase.
 */
package com.meldenia.prescriptions.engine.analytics

import android.os.Bundle
import com.meldenia.prescriptions.engine.EnvironmentHolder
import com.google.firebase.analytics.FirebaseAnalytics
import org.openapitools.client.models.LogEventData

class FirebaseAnalyticsProvider(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val environmentHolder: EnvironmentHolder
) : AnalyticsProvider() {

    override suspend fun log(event: LogEventData.LogEvent) {
        logEvent(event.value, null)
    }

    override fun logEvent(name: String, bundle: Bundle?) {
        // A bundle passed in by the caller is modified in place, so the environment key also ends
        // up in the caller's object.
        val bundle = (bundle ?: Bundle()).apply {
            putString(
                "environment",
                environmentHolder.environment.analyticsEnvironmentValue
            )
        }
        firebaseAnalytics.logEvent(name, bundle)
    }

    override fun logScreen(screenName: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }

        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun setUserProperty(name: String, value: String?) {
        firebaseAnalytics.setUserProperty(name, value)
    }
}
