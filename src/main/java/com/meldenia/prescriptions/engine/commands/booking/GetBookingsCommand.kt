/*
 * Fetches the list of bookings with no arguments, wrapped in a Result.
 */
package com.meldenia.prescriptions.engine.commands.booking

import org.openapitools.client.models.Booking

interface GetBookingsCommand {
    suspend fun execute(): Result<List<Booking>>
}
