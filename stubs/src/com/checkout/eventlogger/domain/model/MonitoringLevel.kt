/*
 * Stand-in for com.checkout.eventlogger.domain.model.MonitoringLevel (Checkout.com's event logger, which
 * Maven Central does not serve): severity, most severe first.
 */
package com.checkout.eventlogger.domain.model

enum class MonitoringLevel { ERROR, WARN, INFO, DEBUG }
