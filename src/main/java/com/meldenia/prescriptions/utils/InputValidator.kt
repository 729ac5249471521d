/*
 * Text checks for ODS codes, email addresses and person names, with the email and name checks
 * offered both as companion functions and as instance methods that share the same logic.
 */
package com.meldenia.prescriptions.utils

import java.util.regex.Pattern

class InputValidator {

    companion object {

        /**
         * Requires the whole input to be the fixed prefix followed by exactly five letters or
         * digits.
         */
        private val odsCodePattern: Pattern = Pattern.compile("^store-ods-[a-zA-Z0-9]{5}$")

        fun extractOdsCode(from: String): String? {
            // Returns the last five alphanumeric characters, e.g. "store-ods-AB123" gives "AB123";
            // null when the string does not end in five such characters.
            return Regex("[a-zA-Z0-9]{5}$").find(from)?.value
        }

        fun matchesOdsCode(input: String): Boolean {
            // find behaves as a full match here because the pattern is anchored at both ends.
            return odsCodePattern.matcher(input).find()
        }

        fun isValidEmail(email: String): Boolean {
            // matches requires the whole string to fit, with a top-level part of 2 to 64 letters
            // after the final dot.
            return Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matches(email)
        }

        fun isValidName(inputString: String): Boolean {
            val trimmed = inputString.trim()
            // Only letters, hyphens, apostrophes and spaces are allowed
            for (char in trimmed) {
                if (!char.isLetter() && char != "-".toCharArray()[0] && char != "'".toCharArray()[0] && char != " ".toCharArray()[0]) {
                    return false
                }
            }
            // Reached only if every character passed, so an empty or all-space input is rejected
            // here; "  Mary-Ann " trims to 8 characters and passes.
            return trimmed.isNotEmpty() && trimmed.length <= 256
        }

    }

    fun isValidEmail(email: String): Boolean {
        return Regex("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}").matches(email)
    }

    fun isValidName(inputString: String): Boolean {
        val trimmed = inputString.trim()
        // Only letters, hyphens, apostrophes and spaces are allowed
        for (char in trimmed) {
            if (!char.isLetter() && char != "-".toCharArray()[0] && char != "'".toCharArray()[0] && char != " ".toCharArray()[0]) {
                return false
            }
        }
        return trimmed.isNotEmpty() && trimmed.length <= 256
    }

}
