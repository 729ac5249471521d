/*
 * Extension checks for UK mobile numbers, NHS numbers, six-digit codes and postcodes, plus an
 * object exposing the same checks as plain calls. All phone parsing goes through one shared
 * PhoneNumberUtil instance.
 */
package com.meldenia.prescriptions.utils

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.regex.Pattern
import validation.NhsNumberValidator

private val phoneUtil = PhoneNumberUtil.getInstance()

/**
 * Returns the first run of six digits, e.g. "code 1234567" gives "123456"; null if none.
 */
fun CharSequence.extractSixDigits(): String? = Regex("(\\d{6})").find(this)?.let { it.groups[1]?.value }

fun CharSequence?.isValidUkMobile(): Boolean {
    if (this.isNullOrEmpty()) {
        return false
    }
    return try {
        val countryCode = "GB"
        // GB is the default region, so numbers without a country prefix are read as UK numbers.
        val numberProto = phoneUtil.parse(this.toString(), countryCode)
        val numberType = phoneUtil.getNumberType(numberProto)
        // Only mobile or fixed-line-or-mobile numbers are accepted
        phoneUtil.isValidNumber(numberProto)
                && (numberType == PhoneNumberUtil.PhoneNumberType.MOBILE
                || numberType == PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE)
    } catch (e: NumberParseException) {
        // Text the library cannot parse counts as invalid rather than throwing.
        false
    }
}

fun String.isValidNhsNumber(): Boolean {
    // Spaces are removed first so "943 476 5919" style input reaches the validator as one digit
    // string.
    val nhsNumber = this.replace(" ", "").trim()
    return NhsNumberValidator.isValid(nhsNumber)
}

fun CharSequence?.isSixDigitNumber(): Boolean {
    // The text must parse as an Int and be exactly six characters, so "1234567" fails on length.
    return !this.isNullOrEmpty() && this.toString().toIntOrNull() != null
            && this.length == 6
}

fun String.isValidUkPostcode(): Boolean {
    val gbPostcodeRegex =
        "^([Gg][Ii][Rr]( |)0[Aa]{2})|((([A-Za-z][0-9]{1,2})|(([A-Za-z][A-Ha-hJ-Yj-y][0-9]{1,2})|(([A-Za-z][0-9][A-Za-z])|([A-Za-z][A-Ha-hJ-Yj-y][0-9]?[A-Za-z]))))( |)[0-9][A-Za-z]{2})\$"
    // matches requires the whole string to fit, accepting an optional single space before the
    // final digit-and-two-letters part, e.g. "SW1A 1AA" or "SW1A1AA".
    return Pattern.compile(gbPostcodeRegex).matcher(this).matches()
}

/**
 * The checks above in call form, for callers that pass the text.
 */
object UkFormatUtils {
    fun isValidUkMobile(text: CharSequence?) = text.isValidUkMobile()

    fun isValidNhsNumber(text: String) = text.isValidNhsNumber()

    fun isSixDigitNumber(text: CharSequence?) = text.isSixDigitNumber()

    fun isValidUkPostcode(text: String) = text.isValidUkPostcode()
}
