/*
 * Declares a use case that reduces a list of medication codes to a single drug warning.
 */
package com.meldenia.prescriptions.engine.usecase

interface GetDrugWarningsUseCase {
    enum class DrugWarnings {
        REQUIRES_FRIDGE,
        CONTROLLED_DRUGS,
        NONE
    }

    suspend fun execute(codes: List<String>): Result<DrugWarnings>
}
