/*
 * Reads the system clock with a UTC zone for each value, so results do not depend on the device's
 * time zone setting.
 */
package com.meldenia.prescriptions.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

internal object UtcClockImpl : UtcClock {
    override fun localDateTimeNow(): LocalDateTime = LocalDateTime.now(ZoneOffset.UTC)
    override fun offsetDateTimeNow(): OffsetDateTime = OffsetDateTime.now(ZoneOffset.UTC)
    override fun dateNow(): LocalDate = LocalDate.now(ZoneOffset.UTC)
}
