package com.meldenia.prescriptions.engine.commands.booking

interface ConfirmBookingCommand {
    /**
     * time may be null; date and time stay plain strings here.
     */
    suspend fun execute(bookingId: String, pharmacyId: String, date: String, time: String?): Result<String>
}
