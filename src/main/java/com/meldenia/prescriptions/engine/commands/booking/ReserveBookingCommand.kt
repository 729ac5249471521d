/*
 * Reserves a booking by id with a BookingReservationRequest, returning only success or failure.
 */
package com.meldenia.prescriptions.engine.commands.booking

import org.openapitools.client.models.BookingReservationRequest

interface ReserveBookingCommand {
    suspend fun execute(bookingId: String, request: BookingReservationRequest): Result<Unit>
}
