/*
 * Loads the patient's profiles and the IDs of those with incomplete exemptions into one view
 * state, and on a profile click fetches that profile's exemption for a details screen. Each flow
 * is a MutableStateFlow exposed as LiveData collected in viewModelScope. The view should call
 * onViewCreated to fill uiState. Errors, details navigation and the loading indicator are one-off
 * events wrapped in Event2, kept apart from the screen state.
 */
package com.meldenia.prescriptions.ui.view_models.settings.exemption

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.patient.PatientProfile
import resource.Resource
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCases
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.openapitools.client.models.LinkedPatientInfo

internal class ExemptionProfileListViewModel constructor(
    private val exemptionUseCase: ExemptionUseCases,
    private val linkedPatientUseCase: SignupAndProfileUseCase,
) : ViewModel() {
    /**
     * Loaded holds both lists together, so the screen renders only once both requests have
     * succeeded.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class Loaded(
            val profiles: List<PatientProfile>,
            val profileIdsWithIncompleteExemptions: List<String>
        ) : ViewState()

        data class Error(val error: ResponseError) : ViewState()
    }

    private val uiStateFlow = MutableStateFlow<ViewState>(ViewState.Loading)
    val uiState = uiStateFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts at null, so observers receive null before any error event and must ignore it.
     */
    private val errorFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val errorLiveData = errorFlow.asStateFlow().asLiveData(viewModelScope.coroutineContext)

    private val exemptionDetailsFlow =
        MutableStateFlow<Event2<ShowExemptionDetailsEvent>?>(null)
    val exemptionDetailsLiveData =
        exemptionDetailsFlow.asStateFlow().asLiveData(viewModelScope.coroutineContext)


    /**
     * Null means no click has been handled yet. True is set only while a different profile is
     * processed, and false after each click.
     */
    private val loadingFlow = MutableStateFlow<Boolean?>(null)
    val loadingLiveData = loadingFlow.asStateFlow().asLiveData(viewModelScope.coroutineContext)

    fun onViewCreated() {
        viewModelScope.launch {
            linkedPatientUseCase.setLoading(false)
            // Resetting to Loading means a repeated onViewCreated shows Loading again until the
            // new results arrive.
            uiStateFlow.value = ViewState.Loading

            // Loading emissions map to null and are filtered out, so first() waits for the first
            // Success or Failure. The second destructured value, the total, is discarded.
            val (profiles, _) = linkedPatientUseCase.getProfilesWithTotal()
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> Result.success(resource.data)
                        is Resource.Failure -> Result.failure(resource.error)
                        is Resource.Loading -> null
                    }
                }
                .filterNotNull()
                .first().let {
                    // On failure, the Error state is set and return@launch ends the coroutine, so
                    // getAvailableOptions is never called.
                    it.fold(
                        onSuccess = { data -> data },
                        onFailure = { exception ->
                            uiStateFlow.value = ViewState.Error(
                                ResponseErrors.fromThrowable(
                                    exception
                                )
                            )
                            return@launch
                        }
                    )
                }

            // The success value becomes profileIdsWithIncompleteExemptions. A failure here
            // replaces the whole state with Error, even though profiles loaded.
            linkedPatientUseCase.getAvailableOptions()
                .onSuccess {
                    uiStateFlow.value = ViewState.Loaded(
                        profiles,
                        profileIdsWithIncompleteExemptions = it
                    )
                }
                .onFailure {
                    uiStateFlow.value = ViewState.Error(ResponseErrors.fromThrowable(it))
                }
        }
    }

    data class ShowExemptionDetailsEvent(
        val selectedLinkedPatientId: String,
        val exemption: UserExemption?
    )

    fun onProfileClicked(linkedPatientInfo: LinkedPatientInfo) {
        viewModelScope.launch {
            // filterIsInstance skips non-Success emissions, so this suspends until getProfile
            // yields a Success.
            val currentActiveProfile =
                linkedPatientUseCase.getProfile().filterIsInstance<Resource.Success<PatientProfile>>()
                    .first().data
            // When the clicked profile is the current one, the extra step is skipped and
            // loadingFlow is never set to true.
            if (linkedPatientInfo.id != currentActiveProfile.info.id) {
                loadingFlow.value = true
                linkedPatientUseCase.requestPasswordReset(
                    linkedPatientInfo.id
                ).onFailure {
                    loadingFlow.value = false
                    errorFlow.value = Event2(ResponseErrors.fromThrowable(it))
                    return@launch
                }
                linkedPatientUseCase.setProfile(currentActiveProfile)
            }

            // The event carries the clicked ID, not the current profile's, and the exemption may
            // be null.
            exemptionUseCase.getUserExemption().onSuccess { exemption ->
                exemptionDetailsFlow.value =
                    Event2(
                        ShowExemptionDetailsEvent(
                            selectedLinkedPatientId = linkedPatientInfo.id,
                            exemption = exemption
                        )
                    )
            }.onFailure {
                errorFlow.value = Event2(ResponseErrors.fromThrowable(it))
            }

            // This runs after both success and failure of getUserExemption.
            loadingFlow.value = false
        }
    }
}
