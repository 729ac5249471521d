/*
 * Declares a suspending search that takes a term and two nullable flags and returns a Result
 * holding a list of lookup results.
 */
package com.meldenia.prescriptions.engine.commands.pharmacy

import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult

interface SearchPharmacyCommand {
    suspend fun execute(
        searchTerm: String,
        searchFreeTextFromServer: Boolean?,
        search: Boolean?
    ): Result<List<PharmacyLookupResult>>
}
