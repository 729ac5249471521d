/*
 * Moves a booking to a new slot, with both given as string ids.
 */
package com.meldenia.prescriptions.engine.commands.booking

interface RescheduleBookingCommand {
    suspend fun execute(
        bookingId: String,
        slotId: String
    ): Result<Unit>
}
