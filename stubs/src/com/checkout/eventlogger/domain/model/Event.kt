/*
 * Stand-in for com.checkout.eventlogger.domain.model.Event (Checkout.com's event logger, which Maven
 * Central does not serve): an event with its type and severity.
 */
package com.checkout.eventlogger.domain.model

interface Event {
    val typeIdentifier: String
    val monitoringLevel: MonitoringLevel
}
