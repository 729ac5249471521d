/*
 * Fetches pharmacy services with no input, as a list inside a Result.
 */
package com.meldenia.prescriptions.engine.commands.booking

import org.openapitools.client.models.PharmacyServices

interface GetPharmacyServicesCommand {
    suspend fun execute(): Result<List<PharmacyServices>>
}
