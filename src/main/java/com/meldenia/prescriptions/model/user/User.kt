/*
 * Holds a user's name, contact details and birth date as a cache entry under the user resource
 * key, expiring one hour on. It also builds a display form of the mobile number once, at
 * construction.
 */
package com.meldenia.prescriptions.model.user

import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.cache.StaleableCacheable
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.time.Duration
import java.time.LocalDate

data class User(
    val firstName: String,
    val lastName: String,
    val email: String,
    val mobileNumber: String,
    val dateOfBirth: LocalDate?,
) : StaleableCacheable() {

    fun getName() = "$firstName $lastName"

    override val expirationTime = expiryAfter(Duration.ofHours(1))

    override val resourceKey: CacheResourceKey get() = CacheResourceKey.USER

    // Use the provided number as is if it can't be parsed and formatted
    val formattedMobileNumber: String = try {
        // A number with no country code is parsed as a UK number, then formatted in national
        // style.
        PhoneNumberUtil.getInstance().let { it.format(it.parse(mobileNumber, "GB"), PhoneNumberUtil.PhoneNumberFormat.NATIONAL) }
    } catch (e: NumberParseException) {
        mobileNumber
    }
}
