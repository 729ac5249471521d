/*
 * Turns medication codes into one warning by fetching their medication info and applying a local
 * priority check to it. Failures from the command pass through unchanged.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.commands.medication.MedicationInfoCommand
import org.openapitools.client.models.MedicationInfo

internal class GetDrugWarningsUseCaseImpl(
    private val getMedicationInfoCommand: MedicationInfoCommand,
) : com.meldenia.prescriptions.engine.usecase.GetDrugWarningsUseCase {

    override suspend fun execute(codes: List<String>): Result<GetDrugWarningsUseCase.DrugWarnings> {

        // Refrigeration outranks controlled drugs: if any item needs the fridge, REQUIRES_FRIDGE
        // wins even when another item is controlled. Null flags count as false, and an empty list
        // gives NONE.
        fun List<MedicationInfo>.toWarning(): GetDrugWarningsUseCase.DrugWarnings = when {
            any { it.requiresRefrigeration == true } -> GetDrugWarningsUseCase.DrugWarnings.REQUIRES_FRIDGE
            any { it.recommendCollectionControlledDrug == true } -> GetDrugWarningsUseCase.DrugWarnings.CONTROLLED_DRUGS
            else -> GetDrugWarningsUseCase.DrugWarnings.NONE
        }

        return getMedicationInfoCommand.execute(codes).map { it.toWarning() }
    }
}
