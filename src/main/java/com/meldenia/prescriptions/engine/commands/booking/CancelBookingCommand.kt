/*
 * Cancels a booking by id; the Result carries only success or failure.
 */
package com.meldenia.prescriptions.engine.commands.booking

interface CancelBookingCommand {
    suspend fun execute(
        bookingId: String
    ): Result<Unit>
}
