/*
 * Booking actions keyed by store id, slot index or reference string, each suspending and returning
 * a Unit Result.
 */
package com.meldenia.prescriptions.engine.usecase

interface BookingSlotUseCase {
    suspend fun selectStore(storeId: String): Result<Unit>

    suspend fun selectTimeSlot(slotIndex: Int): Result<Unit>

    suspend fun confirmBooking(reference: String): Result<Unit>

    suspend fun cancelTimeSlot(slotIndex: Int): Result<Unit>
}
