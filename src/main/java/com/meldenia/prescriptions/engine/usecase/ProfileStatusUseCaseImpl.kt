package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.repository.ExemptionRepository
import com.meldenia.prescriptions.engine.usecase.ProfileStatusUseCase.ProfileStatus
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.UtcClock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import resource.Resource
import resource.map

/**
 * Implementation of the Profile Status UseCase.
 *
 * **Responsibilities:**
 * 1. **Globe Visibility:** Determines if the "Globe" icon should be shown by combining
 *    the exemption's detail completeness with the preference flag.
 * 2. **Expiration Check:** Asks the exemption whether it is expired, using [UtcClock].
 * 3. **Refresh:** Exposes a method to trigger a refresh of the underlying data source.
 *
 * **Dependencies:**
 * - [ExemptionRepository]: Provides the user's exemption.
 * - [ScreenState]: Provides the preference flag that also makes the icon visible.
 * - [UtcClock]: Provides the current time for expiration checks.
 *
 * @property exemptionRepository The repository for exemptions.
 * @property preferenceRepository The repository for user preferences.
 * @property timeProvider Provider for current time.
 */
class ProfileStatusUseCaseImpl(
    private val exemptionRepository: ExemptionRepository,
    private val preferenceRepository: ScreenState,
    private val timeProvider: UtcClock,
) : ProfileStatusUseCase {
    /**
     * Emits only once both the exemption and the preference flow have emitted, then again on every
     * emission of either.
     */
    private val profileStatusFlow: Flow<Resource<ProfileStatus>> = combine(
        flow = exemptionRepository.observeExemption(),
        flow2 = preferenceRepository.events,
    ) { resourceExemption: Resource<UserExemption?>, manualOverride: Boolean ->
        resourceExemption.map { exemption ->
            // Is the exemption's detail complete? (true when there is no exemption)
            val isDataComplete = exemption?.isDetailComplete() ?: true

            // Is the data complete OR is the preference flag set?
            val isGlobeVisible = isDataComplete || manualOverride

            // A missing exemption counts as not expired. The clock is read only when an upstream
            // flow emits, so expiry is not re-evaluated as time passes.
            val isExemptionExpired = exemption?.isExpired(timeProvider) ?: false

            ProfileStatus(
                isComplete = isGlobeVisible,
                isExemptionExpired = isExemptionExpired,
            )
        }
    }

    override fun getProfileStatus(): Flow<Resource<ProfileStatus>> =
        profileStatusFlow

    override suspend fun refreshStatus() {
        // Always forced, so any cached exemption is bypassed.
        exemptionRepository.refresh(force = true)
    }
}
