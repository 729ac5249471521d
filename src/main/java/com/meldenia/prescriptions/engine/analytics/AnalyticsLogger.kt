package com.meldenia.prescriptions.engine.analytics

import android.os.Bundle
import com.meldenia.prescriptions.engine.commands.analytics.LogEventCommand
import org.openapitools.client.models.LogEventData

/**
 * Sends the audit events to the backend (POST /log-event). The backend only records the
 * LogEvent values, so named events and screens are not sent from here.
 */
class AnalyticsLogger(
    private val logEventCommand: LogEventCommand
) : AnalyticsProvider() {

    override suspend fun log(event: LogEventData.LogEvent) {
        logEventCommand.execute(event)
    }

    override fun logEvent(name: String, bundle: Bundle?) {
    }

    override fun logScreen(screenName: String) {
    }
}
