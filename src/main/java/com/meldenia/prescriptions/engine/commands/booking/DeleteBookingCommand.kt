/*
 * Deletes a booking by id; the Result holds only success or failure.
 */
package com.meldenia.prescriptions.engine.commands.booking

interface DeleteBookingCommand {
    suspend fun execute(bookingId: String): Result<Unit>
}
