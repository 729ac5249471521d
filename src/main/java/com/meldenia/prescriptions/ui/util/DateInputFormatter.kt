/*
 * Keeps only the raw digits and builds the shown text on each read, so appendDigit, deleteLast,
 * setDate and clear never deal with the slash.
 */
package com.meldenia.prescriptions.ui.util

import java.time.LocalDate

/**
 * Builds a month/year entry such as "07/29" one digit at a time. The digits typed are kept and
 * text shows them with a slash after the month once the year has begun. With twoDigitYear the
 * year is written as its offset from minYear in two digits, otherwise in four.
 */
class DateInputFormatter(
    private val minYear: Int,
    private val twoDigitYear: Boolean,
) {
    private val digits = StringBuilder()
    /**
     * Two month digits plus two or four year digits.
     */
    private val maxDigits = if (twoDigitYear) 4 else 6

    val text: String
        get() = if (digits.length > 2) "${digits.substring(0, 2)}/${digits.substring(2)}" else digits.toString()

    /**
     * A first month digit above 1 can only be a single-digit month, so it is written as "0d". A
     * second month digit that would make a month above 12 or month 00 is ignored, as is any digit
     * once the entry is full.
     */
    fun appendDigit(digit: Int) {
        if (digit !in 0..9 || digits.length >= maxDigits) return
        when (digits.length) {
            // E.g. typing 7 stores "07"; typing 1 stores "1" and waits for the second month digit.
            0 -> if (digit > 1) digits.append('0').append(digit) else digits.append(digit)
            1 -> {
                val month = (digits[0] - '0') * 10 + digit
                // E.g. "1" then 3 gives 13 and is dropped; "0" then 0 gives 00 and is also
                // dropped.
                if (month in 1..12) digits.append(digit)
            }
            else -> digits.append(digit)
        }
    }

    fun deleteLast() {
        // Removes one stored digit, so after an auto-filled "07" one delete leaves "0", and typing
        // 0 next is refused.
        if (digits.isNotEmpty()) digits.setLength(digits.length - 1)
    }

    fun setDate(date: LocalDate) {
        clear()
        digits.append(date.monthValue.toString().padStart(2, '0'))
        if (twoDigitYear) {
            // E.g. minYear 2000 and year 2029 store "29"; mod keeps the result in 0..99 even for
            // years before minYear.
            digits.append((date.year - minYear).mod(100).toString().padStart(2, '0'))
        } else {
            digits.append(date.year.toString().padStart(4, '0'))
        }
    }

    fun clear() {
        digits.setLength(0)
    }
}
