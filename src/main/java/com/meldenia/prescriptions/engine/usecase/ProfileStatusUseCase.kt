/*
 * Refreshes on demand and streams, wrapped in Resource, whether the profile is complete and
 * whether its exemption has expired.
 */
package com.meldenia.prescriptions.engine.usecase

import kotlinx.coroutines.flow.Flow
import resource.Resource

interface ProfileStatusUseCase {
    suspend fun refreshStatus()

    fun getProfileStatus(): Flow<Resource<ProfileStatus>>

    data class ProfileStatus(
        val isComplete: Boolean,
        val isExemptionExpired: Boolean
    )
}
