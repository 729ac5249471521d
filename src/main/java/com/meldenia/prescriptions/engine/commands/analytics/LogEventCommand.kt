/*
 * Declares a suspending contract for sending one analytics log event.
 */
package com.meldenia.prescriptions.engine.commands.analytics

import org.openapitools.client.models.LogEventData

interface LogEventCommand {
    suspend fun execute(event: LogEventData.LogEvent)
}
