/*
 * Declares a suspending command that fetches a pharmacy's close details, wrapped in a Result.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import org.openapitools.client.models.PharmacyApiPharmacyCloseDetails

interface GetPharmacyCloseDetailsCommand {
    suspend fun execute(pharmacyId: String): Result<PharmacyApiPharmacyCloseDetails>
}
