/*
 * Checks a ten-digit NHS number against its check digit.
 */
package validation

/**
 * NHS number check: ten digits whose last digit is the modulus 11 check digit of the first nine
 * (weights 10 down to 2; a remainder giving 10 is never valid).
 */
object NhsNumberValidator {
    fun isValid(number: String): Boolean {
        if (number.length != 10 || !number.all { it in '0'..'9' }) return false
        val sum = (0 until 9).sumOf { (number[it] - '0') * (10 - it) }
        // For example, 943476591 weighs to 299, and 299 % 11 = 2 gives check 9; the outer % 11
        // turns 11 into 0.
        val check = (11 - sum % 11) % 11
        return check != 10 && check == number[9] - '0'
    }
}
