package com.meldenia.prescriptions.engine.usecase

import app.reminder.Reminder
import kotlinx.coroutines.flow.Flow
import resource.Resource
import java.time.OffsetDateTime

interface BookingsUseCase {

    suspend fun refresh()

    fun getBookings(): Flow<Resource<List<Reminder>>>

    /**
     * orderId may be null. notifyByEmail and notifyByNotification are passed as independent flags.
     */
    suspend fun createBooking(
        orderId: String?,
        time: OffsetDateTime,
        notifyByEmail: Boolean,
        notifyByNotification: Boolean
    ): Result<Unit>

    suspend fun updateBooking(reminder: Reminder)

}
