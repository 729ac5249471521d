/*
 * Declares fetching the available time slots for a booking on a given date, returned as a Result.
 */
package com.meldenia.prescriptions.engine.commands

import org.openapitools.client.models.BookingAvailabilitySlotsResponseInner
import java.time.LocalDate

interface GetBookingPharmacyTimeSlotsCommand {
    suspend fun execute(bookingId: String, date: LocalDate): Result<List<BookingAvailabilitySlotsResponseInner>>
}
