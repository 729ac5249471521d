/*
 * Answers whether GP settings make a prescription comment mandatory, by refreshing the settings
 * and then taking the first non-loading value from the observed settings stream.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.GpSettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import resource.Resource

class GetGPNotesMandatoryUseCaseImpl(
    private val prescriptionsRepository: GpSettingsRepository,
) : EligibilityChecker {
    override suspend fun check(): Result<Boolean> {
        prescriptionsRepository.refreshGpSettings()

        // Loading states are skipped; the first success or failure is taken.
        val flow = prescriptionsRepository.observeGpSettings()
            .mapNotNull { resource ->
                when (resource) {
                    is Resource.Success -> Result.success(resource.data)
                    is Resource.Failure -> Result.failure(resource.error)
                    is Resource.Loading -> null
                }
            }

        // first() suspends until a success or failure arrives; map leaves a failure untouched and
        // turns a null flag into false.
        return flow
            .first()
            .map { it.prescriptionCommentMandatory ?: false }
    }
}
