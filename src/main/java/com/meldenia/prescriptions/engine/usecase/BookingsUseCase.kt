package com.meldenia.prescriptions.engine.usecase

import app.reminder.Reminder
import kotlinx.coroutines.flow.Flow
import resource.Resource
import java.time.OffsetDateTime

interface BookingsUseCase {

    suspend fun refresh()

    fun getBookings(): Flow<Resource<List<Reminder>>>

    /**
     * pharmacyId may be null. isInstore and isCollection are passed as independent flags.
     */
    suspend fun createBooking(
        pharmacyId: String?,
        dateTime: OffsetDateTime,
        isInstore: Boolean,
        isCollection: Boolean
    ): Result<Unit>

    suspend fun updateBooking(reminder: Reminder)

}
