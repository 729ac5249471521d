/*
 * Turns the status repository's resource stream into one suspend call: it requests a forced
 * refresh, then waits for the first emission that is not Loading. That emission comes back as a
 * Kotlin Result carrying the pharmacy lookup or the failure's error.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.StatusRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import pharmacy.PharmacyLookup
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success

class GetSelectedPharmacyUseCaseImpl(
    private val selectedPharmacyRepository: StatusRepository,
) : PrescriptionSummaryUseCase {

    /**
     * Collection is cancelled as soon as a finished result arrives, so later emissions are
     * ignored; first() throws NoSuchElementException if the flow completes after emitting only
     * Loading.
     */
    override suspend fun getPrescriptionSummary(): Result<PharmacyLookup> {
        selectedPharmacyRepository.refresh(force = true)
        // Skip loading states and return the first finished result
        return selectedPharmacyRepository.observeStatus().mapNotNull { resource ->
            when (resource) {
                is Loading -> null
                is Success -> Result.success(resource.data)
                is Failure -> Result.failure(resource.error)
            }
        }.first()
    }
}
