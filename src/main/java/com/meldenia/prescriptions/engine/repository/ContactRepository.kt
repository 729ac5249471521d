/*
 * Declares contact entries saved and deleted by contact and value strings, with the list exposed
 * as a nullable Resource flow.
 */
package com.meldenia.prescriptions.engine.repository

import z3.BookingPharmacyDto
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface ContactRepository {

    fun getContactsFlow(): Flow<Resource<List<BookingPharmacyDto>>?>


    suspend fun saveContact(
         contact:String,
        value:String,
    )

    suspend fun deleteContact(
         contact:String,
        value:String,
    )

    fun invalidate()
}
