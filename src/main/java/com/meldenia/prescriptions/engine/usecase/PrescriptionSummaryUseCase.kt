/*
 * Contract for loading the prescription summary as a PharmacyLookup wrapped in a Result.
 */
package com.meldenia.prescriptions.engine.usecase

import pharmacy.PharmacyLookup

interface PrescriptionSummaryUseCase {
    suspend fun getPrescriptionSummary():Result<PharmacyLookup>
}
