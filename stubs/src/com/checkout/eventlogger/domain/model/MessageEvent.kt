/*
 * Stand-in for com.checkout.eventlogger.domain.model.MessageEvent (Checkout.com's event logger, which
 * Maven Central does not serve): an event carrying a message, summarised as one log line.
 */
package com.checkout.eventlogger.domain.model

data class MessageEvent(
    override val typeIdentifier: String,
    override val monitoringLevel: MonitoringLevel,
    val message: String,
) : Event {
    fun asSummary(): String = "$typeIdentifier: $message"
}
