/*
 * Stand-in for the event logger interface of Checkout.com's event-logger library (not served by Maven
 * Central), under the name eventlogger/LogcatEventLogger.kt imports: takes a batch of events with the
 * transaction's metadata.
 */
package logging

import com.checkout.eventlogger.domain.model.Event

interface EventLogger {
    fun logEvents(transactionalEventMetadata: Map<String, String>, vararg events: Event)
}
