/*
 * Forwards structured events to LogEventCommand and drops named events and screens, so through the
 * aggregator only log calls reach the command.
 */
package com.meldenia.prescriptions.engine.analytics

import android.os.Bundle
import com.meldenia.prescriptions.engine.commands.analytics.LogEventCommand
import org.openapitools.client.models.LogEventData

class CommandAnalyticsProvider(private val logEventCommand: LogEventCommand)
    : AnalyticsProvider() {
    override suspend fun log(event: LogEventData.LogEvent) {
        logEventCommand.execute(event)
    }

    override fun logEvent(name: String, bundle: Bundle?) {}
    override fun logScreen(screenName: String) {}
}
