/*
 * Declares a suspending command that returns direct-delivery pharmacy details for an id as a
 * Result.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.engine.api.DirectDeliveryPharmacies

interface GetPharmacyDetailsCommand {
    suspend fun execute(pharmacyId: String): Result<DirectDeliveryPharmacies>
}
