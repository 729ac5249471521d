/*
 * Declares a suspending lookup by odsCode, where isEpsRequest defaults to null, that returns a
 * Result.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult

interface LookupPharmacyCommand {
    suspend fun execute(odsCode: String, isEpsRequest: Boolean? = null): Result<PharmacyLookupResult>
}
