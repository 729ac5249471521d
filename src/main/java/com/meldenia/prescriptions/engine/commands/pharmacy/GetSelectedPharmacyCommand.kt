/*
 * Declares a suspending, argument-free command that returns the selected pharmacy response.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import org.openapitools.client.models.SelectedPharmacyResponse

interface GetSelectedPharmacyCommand {
    suspend fun execute(): Result<SelectedPharmacyResponse>
}
