/*
 * Feature check that always reports on in debug builds and otherwise follows the repository's
 * environment-switcher version flag.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import wrappers.BuildConfigWrapper

class FeatureEnabledUseCase(
    private val featureFlagRepository: FeatureFlagRepository,
    private val buildConfigWrapper: BuildConfigWrapper,
) : FeatureEnabledCheck {

    override fun execute(): Boolean {
        // In debug builds this returns before the repository is read.
        if (buildConfigWrapper.isDebug()) return true
        return  featureFlagRepository.isAndroidEnvironmentSwitcherVersionCurrent()
    }

}
