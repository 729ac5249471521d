/*
 * Checks a candidate PIN against format and guessability rules and returns false at the first rule
 * it breaks.
 */
package com.meldenia.prescriptions.utils

class PinValidator {
    companion object {
        fun isValidPin(input: CharArray): Boolean {
            // Surrounding whitespace is trimmed first, so " 1357 " is checked as "1357".
            val stringPin = String(input).trim()

            if (stringPin.length != 4) {
                return false
            }

            // Disallow non-numeric characters
            if (!stringPin.matches(Regex("^[0-9]*$"))) {
                return false
            }

            // Character codes work for this because '0'..'9' are consecutive: "1234" counts as
            // ascending and "4321" as descending.
            val digits = listOf(
                stringPin[0].code,
                stringPin[1].code,
                stringPin[2].code,
                stringPin[3].code,
            )

            // P=[AAAA] is forbidden
            val allSame = digits.all { it == digits.first() }
            if (allSame) {
                return false
            }

            // P=[ABCD] where B=A+1, C=B+1, D=C+1 is forbidden
            val allowed = (1 until digits.size).all { digits[it] == digits[it - 1] + 1 }
            if (allowed) {
                return false
            }

            // P=[ABCD] where B=A-1, C=B-1, D=C-1 is forbidden
            val allowed2 = (1 until digits.size).all { digits[it] == digits[it - 1] - 1 }
            if (allowed2) {
                return false
            }

            // [0987] and [7890] are forbidden as well
            if (stringPin != "0987" && stringPin != "7890") {
                return true
            }

            return false
        }
    }
}
