/*
 * Declares the account operations: suspend refreshes, and suspend updates that each report their
 * outcome as a Result. It also exposes an observable StateFlow and an invalidate call. The flow's
 * value is nullable, so collectors must handle null as well as a Resource.
 */
package com.meldenia.prescriptions.engine.repository

import booking.BookingDto
import com.meldenia.prescriptions.model.services.Date
import kotlinx.coroutines.flow.StateFlow
import org.openapitools.client.models.PhoneAndBirthdayDTO
import resource.Resource

interface AccountRepository {
    suspend fun refreshUserInfo()

    suspend fun refreshAddresses()

    suspend fun updateEmail(email: String): Result<Unit>

    suspend fun updateMobile(mobile: String): Result<Unit>

    fun getAccountFlow(): StateFlow<Resource<List<BookingDto>>?>

    suspend fun updateName(
        givenName: String,
        familyName: String,
    ): Result<Unit>

    suspend fun updatePhoneAndBirthday(
        phone: String,
        phoneAndBirthday: PhoneAndBirthdayDTO,
    ): Result<Unit>

    /**
     * Unlike the other updates, this one yields a String on success; postCode may be null, but the
     * three address lines may not.
     */
    suspend fun addAddress(
        line1: String,
        line2: String,
        line3: String,
        postCode: String?,
    ): Result<String>

    suspend fun updateBirthday(
        dob: String,
        date: Date,
        familyName: String,
    ): Result<Unit>

    fun invalidate()
}
