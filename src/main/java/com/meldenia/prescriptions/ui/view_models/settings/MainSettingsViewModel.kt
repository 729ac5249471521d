/*
 * Backs a settings screen by loading the user, their exemption and, for users who are not basic
 * users, their linked patient profiles, then publishing one combined state through LiveData. Each
 * public entry point launches load() in viewModelScope, after refreshing feature flags on view
 * creation or logging out the linked-patient use case on resume. load() stops at the first failed
 * call with an error state and otherwise derives exemption validity and the linked-patient flag.
 */
package com.meldenia.prescriptions.ui.view_models.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCases
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.engine.usecase.UserUseCase
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.ui.util.updateValue
import com.meldenia.prescriptions.utils.UtcClock
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import app.patient.PatientProfile
import resource.Resource

class MainSettingsViewModel(
	private val getUserUseCase: UserUseCase,
	private val exemptionUseCase: ExemptionUseCases,
	private val linkedPatientUseCase: SignupAndProfileUseCase,
	private val authController: AuthController,
	private val timeProvider: UtcClock,
	private val featureFlagRepository: FeatureFlagRepository,
) : ViewModel() {

	/**
	 * Starts as Loading, so observers see a loading state before any load has run.
	 */
	private val stateLiveData = MutableLiveData<ViewState>(ViewState.Loading)
	val state: LiveData<ViewState>
		get() = stateLiveData

	private suspend fun load() {
		stateLiveData.updateValue { ViewState.Loading }

		val userDataResult = getUserUseCase.getUser()
		// Only failure of the user call matters here; its data is not used further.
		if (userDataResult.isFailure) {
			stateLiveData.updateValue { ViewState.ErrorState(EngineError.Unknown.error) }
			return
		}

		val responseResult = exemptionUseCase.getUserExemption()
		if (responseResult.isFailure) {
			stateLiveData.updateValue { ViewState.ErrorState(EngineError.Unknown.error) }
			return
		}

		// Null when the call succeeded without an exemption, which gives isExemptionValid false
		// rather than an error state.
		val successData = responseResult.getOrNull()

		// Linked patients are only fetched when the user is not a basic user
		val result = if (!authController.isBasicUser()) {
			// mapNotNull drops Loading emissions, so first() suspends until the first Success or
			// Failure.
			linkedPatientUseCase.getProfilesWithTotal().mapNotNull {
				when (it) {
					is Resource.Failure -> Result.failure(it.error)
					is Resource.Success -> Result.success(it.data)
					is Resource.Loading -> null
				}
			}.first()
		} else Result.success(Pair(listOf<PatientProfile>(), 0))
		// Basic users take the empty-list branch, so they never fail here and always get
		// hasLinkedPatients false.
		if (result.isFailure) {
			stateLiveData.updateValue { ViewState.ErrorState(EngineError.Unknown.error) }
			return
		}
		stateLiveData.updateValue {
			// Validity needs a non-null exemption with complete details that is not expired by
			// timeProvider; hasLinkedPatients needs more than one profile, so a list of one gives
			// false and a list of two gives true.
			ViewState.LoadedState(
				exemption = successData,
				isExemptionValid = successData != null &&
					(successData.isDetailComplete() && !successData.isExpired(timeProvider)),
				hasLinkedPatients = (result.getOrNull()?.first?.size ?: 0) > 1,
			)
		}
	}


	fun logout() {
		authController.logout()
	}

	fun onViewCreated() {
		viewModelScope.launch {
			featureFlagRepository.refresh()
			load()
		}
	}

	/**
	 * Reloads without refreshing feature flags, unlike onViewCreated.
	 */
	fun refresh() {
		viewModelScope.launch { load() }
	}

	fun onResume() {
		viewModelScope.launch {
			// For users who are not basic users, linkedPatientUseCase.logout() finishes before load() fetches the
			// profiles again.
			if (!authController.isBasicUser()) {
				linkedPatientUseCase.logout()
			}
			load()
		}
	}



	sealed class ViewState {
		object Loading : ViewState()

		class LoadedState(
			val exemption: UserExemption?,
			val isExemptionValid: Boolean,
			val hasLinkedPatients: Boolean
		) : ViewState()

		class ErrorState(
			val error: ResponseError
		) : ViewState()
	}
}
