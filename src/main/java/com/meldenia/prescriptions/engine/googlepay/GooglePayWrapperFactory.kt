/*
 * Creates a Google Pay wrapper for a given activity. It reads the environment from the holder at
 * each call, so each wrapper keeps the environment that was current when it was created.
 */
package com.meldenia.prescriptions.engine.googlepay

import android.app.Activity
import com.meldenia.prescriptions.engine.EnvironmentHolder
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository

class GooglePayWrapperFactory(
	private val environmentHolder: EnvironmentHolder,
	private val featureFlagRepository: FeatureFlagRepository,
) {

	fun createGooglePayWrapper(activity: Activity): GooglePayWrapper {
		return GooglePayWrapperImpl(activity, environmentHolder.environment, featureFlagRepository)
	}
}
