package com.meldenia.prescriptions.engine.commands.booking

interface ConfirmBookingCommand {
    /**
     * serviceName may be null; the ids and names stay plain strings here.
     */
    suspend fun execute(pharmacyServiceId: String, pharmacyId: String, serviceTypeTitle: String, serviceName: String?): Result<String>
}
