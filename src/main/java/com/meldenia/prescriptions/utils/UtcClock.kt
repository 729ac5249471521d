/*
 * Source of the current date and time in UTC, as a local date-time, offset date-time or date.
 */
package com.meldenia.prescriptions.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime

interface UtcClock {
    fun localDateTimeNow(): LocalDateTime
    fun offsetDateTimeNow(): OffsetDateTime
    fun dateNow(): LocalDate
}
