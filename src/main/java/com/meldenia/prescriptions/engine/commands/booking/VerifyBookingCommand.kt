/*
 * Verifies a booking by id using a phone-and-birthday DTO, returning no value.
 */
package com.meldenia.prescriptions.engine.commands.booking

import org.openapitools.client.models.PhoneAndBirthdayDTO

interface VerifyBookingCommand {
    suspend fun execute(
        bookingId: String,
        phoneAndBirthday: PhoneAndBirthdayDTO
    ): Result<Unit>
}
