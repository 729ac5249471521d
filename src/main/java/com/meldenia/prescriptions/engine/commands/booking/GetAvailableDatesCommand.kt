/*
 * Fetches available dates for a pharmacy; the from date may be null.
 */
package com.meldenia.prescriptions.engine.commands.booking

import java.time.LocalDate

interface GetAvailableDatesCommand {
    suspend fun execute(pharmacyId: String, from: LocalDate?): Result<List<LocalDate>>
}
