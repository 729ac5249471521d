/*
 * Writes events to Logcat with productName as the tag. It skips any event whose level ranks after
 * logcatFilter. Each remaining event is logged at a priority chosen from its level's ordinal. The
 * message is a summary for message events and the type identifier for all other events.
 */
package eventlogger

import android.util.Log
import com.checkout.eventlogger.domain.model.Event
import com.checkout.eventlogger.domain.model.MessageEvent
import com.checkout.eventlogger.domain.model.MonitoringLevel
import logging.EventLogger

class LogcatEventLogger(
    val productName: String,
    val logcatFilter: MonitoringLevel,
) : EventLogger {
    override fun logEvents(
        transactionalEventMetadata: Map<String, String>,
        vararg events: Event,
    ) {
        // The enum comparison works on ordinals, so a filter at ordinal 2 keeps events at ordinals
        // 0, 1 and 2.
        events
            .filter { it.monitoringLevel <= logcatFilter }
            .forEach { event ->
                // Lower ordinals are the more severe levels
                when (event.monitoringLevel.ordinal) {
                    // Ordinals 0 to 3 map to error, warning, info and debug. An event at a higher
                    // ordinal can pass the filter and still be logged by no branch.
                    0 ->
                        Log.e(
                            productName,
                            if (event is MessageEvent) event.asSummary() else event.typeIdentifier,
                        )

                    1 ->
                        Log.w(
                            productName,
                            if (event is MessageEvent) event.asSummary() else event.typeIdentifier,
                        )

                    2 ->
                        Log.i(
                            productName,
                            if (event is MessageEvent) event.asSummary() else event.typeIdentifier,
                        )

                    3 ->
                        Log.d(
                            productName,
                            if (event is MessageEvent) event.asSummary() else event.typeIdentifier,
                        )
                }
            }
    }
}
