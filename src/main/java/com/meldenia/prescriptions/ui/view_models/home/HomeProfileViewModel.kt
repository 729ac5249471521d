/*
 * Holds the profile view state as LiveData. A collection started in init turns each profiles
 * emission from the use case into a ProfilesState, while switch requests drive a separate
 * SwitchState. Both parts live in one State object, and each change copies the current value, so
 * updating one part keeps the other. refresh resets the profile part to Loading and raises the use
 * case's loading flag, and onResume clears it. The analytics provider is used only for the
 * add-profile event.
 */
package com.meldenia.prescriptions.ui.view_models.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.ui.util.updateValue
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.launch
import org.openapitools.client.models.LinkedPatientInfo
import org.openapitools.client.models.LogEventData
import resource.Resource

class HomeProfileViewModel(
    analyticsProvider: AnalyticsProvider,
    linkedPatientUseCase: SignupAndProfileUseCase,
) : ViewModel() {

    private val analytics = analyticsProvider
    private val patientUseCase = linkedPatientUseCase

    /**
     * Starts with profiles Loading and the switch Off until the first emission or switch call
     * changes them.
     */
    private val stateData = MutableLiveData(
        State(
            profilesState = State.ProfilesState.Loading,
            switchState = State.SwitchState.Off
        )
    )

    /**
     * Exposed read-only, so only this class writes through stateData.
     */
    val state: LiveData<State> = stateData

    init {
        viewModelScope.launch {
            // The collection lasts as long as viewModelScope, so later emissions, such as those
            // after refresh, keep updating the profile state.
            patientUseCase.getProfilesWithTotal().collect {
                when (it) {
                    is Resource.Success -> {
                        val data = it.data
                        // With two or more profiles the list is kept. With one or none, only the
                        // index from the pair's second element is kept, so a single profile at
                        // index 0 gives Selected(0).
                        if (data.first.size > 1) {
                            val result = data.first.map {
                                Profile(
                                    linkedPatientInfo = it.info,
                                    selected = it.selected
                                )
                            }
                            stateData.updateValue {
                                it.copy(profilesState = State.ProfilesState.Loaded(result, data.second))
                            }
                        } else {
                            stateData.updateValue {
                                it.copy(profilesState = State.ProfilesState.Selected(data.second))
                            }
                        }
                    }
                    is Resource.Failure -> {
                        val error = it.error
                        // The throwable is mapped to a ResponseError, the same error type the
                        // switch path uses.
                        stateData.updateValue { it.copy(profilesState = State.ProfilesState.Failed(ResponseErrors.fromThrowable(error))) }
                    }
                    // Loading emissions leave the state unchanged
                    is Resource.Loading -> Unit
                }
            }
        }
    }

    fun setSelectedLinkedProfile(profile: LinkedPatientInfo) {
        viewModelScope.launch {
            // The name is set as Text before the request, so the view can show it while the call
            // is pending.
            stateData.updateValue { it.copy(switchState = State.SwitchState.Text("${profile.firstName} ${profile.lastName}")) }
            // The outcome replaces the Text state with Completed on success or Error on failure.
            patientUseCase.requestPasswordReset(profile.id)
                .onSuccess {
                    stateData.updateValue { it.copy(switchState = State.SwitchState.Completed) }
                }
                .onFailure { error ->
                    stateData.updateValue { it.copy(switchState = State.SwitchState.Error(ResponseErrors.fromThrowable(error))) }
                }
        }
    }

    fun addProfileClicked() {
        viewModelScope.launch {
            analytics.log(LogEventData.LogEvent.DASHBOARD_ADD)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Loading is set locally before the use case's loading flag is raised.
            stateData.updateValue { it.copy(profilesState = State.ProfilesState.Loading) }
            patientUseCase.setLoading(loading = true)
        }
    }

    fun onResume() {
        viewModelScope.launch {
            // Clears the loading flag that refresh raises.
            patientUseCase.setLoading(loading = false)
        }
    }

    data class State(
        val profilesState: ProfilesState,
        val switchState: SwitchState
    ) {
        sealed class ProfilesState {
            object Loading : ProfilesState()
            /**
             * selectedIndex comes from the second element of the use case's pair, not from the
             * profiles' selected flags.
             */
            class Loaded(val profiles: List<Profile>, val selectedIndex: Int) : ProfilesState()
            class Failed(val error: ResponseError) : ProfilesState()
            class Selected(val selectedIndex: Int) : ProfilesState()
        }

        /**
         * Tracks the switch request apart from the profile list. It is Off before any request,
         * Text while pending, and then Completed or Error.
         */
        sealed class SwitchState {
            object Off : SwitchState()
            object Completed : SwitchState()
            class Text(val text: String) : SwitchState()
            class Error(val error: ResponseError) : SwitchState()
        }
    }

    /**
     * Pairs patient info with whether the use case marked that profile as selected.
     */
    data class Profile(
        val linkedPatientInfo: LinkedPatientInfo,
        val selected: Boolean
    )
}
