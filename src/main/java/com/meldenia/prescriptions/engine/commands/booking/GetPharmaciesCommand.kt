/*
 * Fetches the booking pharmacies for a service id and a location string.
 */
package com.meldenia.prescriptions.engine.commands.booking

import org.openapitools.client.models.BookingPharmacy

interface GetPharmaciesCommand {
    suspend fun execute(serviceId: String, location: String): Result<List<BookingPharmacy>>
}
