/*
 * Offers exemption operations: listing the exemption types a user can pick, saving or removing an
 * exemption for the signed-in patient or another patient, and reading the current exemption. Save
 * and remove both wait for the first successful profile from getProfile. They then either call the
 * repository directly or run the repository call between two requestPasswordReset calls.
 * getUserExemption refreshes the repository without forcing, then returns the first non-loading
 * value from observeExemption.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.repository.ExemptionRepository
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.model.payment.ExemptionType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import org.openapitools.client.models.Exemption
import resource.Resource

class ExemptionUseCaseImpl(
    private val featureFlagRepository: FeatureFlagRepository,
    private val exemptionRepository: ExemptionRepository,
    private val linkedPatientUseCase: SignupAndProfileUseCase,
) : ExemptionUseCases {
    /**
     * Entries are copied into a mutable list so HRT can be dropped when the flag is off; with the
     * flag on, every entry is returned in declaration order.
     */
    override fun getExemptionTypes(): List<ExemptionType> = ExemptionType.entries
        .toMutableList()
        .also { list -> if (!featureFlagRepository.isHrtExemptionEnabled()) list.removeAll { it == ExemptionType.HRT } }
    override suspend fun saveExemption(exemption: Exemption, patientId: String?): Result<Unit> {
        // Loading and Failure emissions are skipped, so this suspends until the first Success; if
        // the flow completes without one, first() throws NoSuchElementException.
        val profile = linkedPatientUseCase.getProfile().mapNotNull {
            when (it) {
                is Resource.Success -> it.data
                is Resource.Failure, is Resource.Loading -> null
            }
        }.first()
        // A null patientId is handled the same as an id that matches the signed-in profile.
        if (patientId == null || profile.info.id == patientId) {
            return exemptionRepository.saveExemption(exemption)
        } else {
            // Another patient: call with patientId first, then again with the current profile's id.
            val switchResult = linkedPatientUseCase.requestPasswordReset(patientId)
            // A failed switch returns at once; a failed save switches back first.
            switchResult.exceptionOrNull()?.let { return Result.failure(it) }
            val saveResult = exemptionRepository.saveExemption(exemption)
            // The result of the restore call is ignored here, so the caller sees the save error.
            saveResult.exceptionOrNull()?.let {
                linkedPatientUseCase.requestPasswordReset(profile.info.id)
                return Result.failure(it)
            }
            val restoreResult = linkedPatientUseCase.requestPasswordReset(profile.info.id)
            // The save has already succeeded, yet a failed restore still makes the method return
            // failure.
            restoreResult.exceptionOrNull()?.let { return Result.failure(it) }
            return Result.success(Unit)
        }
    }
    override suspend fun removeExemption(patientId: String?): Result<Unit> {
        val profile = linkedPatientUseCase.getProfile().mapNotNull {
            when (it) {
                is Resource.Success -> it.data
                is Resource.Failure, is Resource.Loading -> null
            }
        }.first()
        if (patientId == null || profile.info.id == patientId) {
            // This follows the same flow as saveExemption, but the repository call is
            // requestExemption with no argument.
            return exemptionRepository.requestExemption()
        } else {
            // Another patient: call with patientId first, then again with the current profile's id.
            val switchResult = linkedPatientUseCase.requestPasswordReset(patientId)
            switchResult.exceptionOrNull()?.let { return Result.failure(it) }
            val saveResult = exemptionRepository.requestExemption()
            saveResult.exceptionOrNull()?.let {
                linkedPatientUseCase.requestPasswordReset(profile.info.id)
                return Result.failure(it)
            }
            val restoreResult = linkedPatientUseCase.requestPasswordReset(profile.info.id)
            restoreResult.exceptionOrNull()?.let { return Result.failure(it) }
            return Result.success(Unit)
        }
    }
    /**
     * let discards the value returned by refresh; the result comes only from observeExemption.
     */
    override suspend fun getUserExemption(): Result<UserExemption?> = exemptionRepository.refresh(force = false)
        .let {
            exemptionRepository.observeExemption()
                .mapNotNull {
                    when (it) {
                        is Resource.Loading -> null
                        is Resource.Success -> Result.success(it.data)
                        is Resource.Failure -> Result.failure(it.error)
                    }
                }.first()
        }
}
