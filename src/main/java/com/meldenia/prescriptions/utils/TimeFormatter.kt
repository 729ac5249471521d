/*
 * Formats a time as hour, minutes and lowercased AM/PM marker, e.g. 14:05 becomes "2:05pm".
 */
package com.meldenia.prescriptions.utils

import java.time.LocalTime
import java.time.format.DateTimeFormatter

object TimeFormatter {
    fun formatTime(time: LocalTime): String =
        time.format(DateTimeFormatter.ofPattern("h:mma")).lowercase()
}
