/*
 * Turns dates into display text and reads card expiries back. Each pattern is compiled once into
 * an immutable DateTimeFormatter that every call shares. Month and weekday names follow the
 * default locale that ofPattern captures when the formatter is created.
 */
package com.meldenia.prescriptions.utils

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor

/**
 * Date texts shown in the app. Numeric dates use the dd/MM/yyyy shape the date fields parse back;
 * card expiries are entered as MM/yy.
 */
object DateFormatter {
    private val numericDate = DateTimeFormatter.ofPattern("dd/MM/yyyy")
    private val longDate = DateTimeFormatter.ofPattern("d MMMM yyyy")
    private val dayOfWeekDate = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy")
    private val monthTitle = DateTimeFormatter.ofPattern("MMMM yyyy")
    private val cardExpiry = DateTimeFormatter.ofPattern("MM/yy")
    private val cardExpiryLong = DateTimeFormatter.ofPattern("MM/yyyy")

    /**
     * Accepts any temporal value, but one lacking a day, month or year field, such as a YearMonth,
     * throws instead of formatting.
     */
    fun format(date: TemporalAccessor): String = numericDate.format(date)

    fun formatDate(date: LocalDate): String = longDate.format(date)

    fun formatDateWithFullDayOfWeek(date: LocalDate): String = dayOfWeekDate.format(date)

    fun formatMonthTitle(date: LocalDate): String = monthTitle.format(date)

    fun formatExpiryDate(date: LocalDate): String = cardExpiryLong.format(date)

    /**
     * Reads a card expiry such as "07/29" as the last day of that month; null when it does not
     * match MM/yy.
     */
    fun parseExpiry(expiry: String): LocalDate? = try {
        // yy reads into 2000 to 2099, so "07/29" parses as the seventh month of 2029 and
        // atEndOfMonth then gives its 31st. A month outside 01 to 12 fails to parse and yields
        // null.
        YearMonth.parse(expiry.trim(), cardExpiry).atEndOfMonth()
    } catch (e: DateTimeParseException) {
        null
    }
}
