/*
 * Turns the use case's linked profiles and profile limit into screen states, and reports a delete
 * request's progress as a separate status. Both streams are exposed as LiveData on the
 * viewModelScope context; the delete status starts as null and goes to Deleting, then Deleted or
 * Error.
 */
package com.meldenia.prescriptions.ui.view_models.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.openapitools.client.models.LinkedPatientInfo
import app.patient.PatientProfile
import resource.Resource

class LinkedPatientProfileSettingsViewModel(private val linkedPatientUseCase: SignupAndProfileUseCase) :
    ViewModel() {

    // Maps the use case's resource states to the screen's states.
    private var profilesFlow = linkedPatientUseCase.getProfilesWithTotal().map {
        // The success pair carries the profile list first and the maximum count second; Loading
        // shows as Empty rather than a separate loading state.
        when (it) {
            is Resource.Loading -> State.Empty
            is Resource.Success -> State.Loaded(it.data.first, it.data.second)
            is Resource.Failure -> State.Error(it.error)
        }
    }

    sealed class State {
        object Empty : State()
        data class Loaded(val profiles: List<PatientProfile>, val maxProfiles: Int) : State()
        data class Error(val error: ResponseError) : State()
    }

    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val state: LiveData<State> = profilesFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Null means no delete has been requested yet.
     */
    private var deleteFlow = MutableStateFlow<DeleteStatus?>(null)

    val deleteState: LiveData<DeleteStatus?> =
        deleteFlow.asStateFlow().asLiveData(viewModelScope.coroutineContext)

    fun onDeleteProfile(profile: LinkedPatientInfo) {
        viewModelScope.launch {
            deleteFlow.value = DeleteStatus.Deleting
            // The success check and the exception check below are independent, so a result that is
            // neither leaves the status at Deleting.
            val result = linkedPatientUseCase.verifyCode(profile.id)

            if (result.isSuccess) {
                deleteFlow.value = DeleteStatus.Deleted
            }

            result.exceptionOrNull()?.let { error ->
                deleteFlow.value = DeleteStatus.Error(ResponseErrors.fromThrowable(error))
            }
        }
    }

    fun onViewCreated() {
        viewModelScope.launch {
            linkedPatientUseCase.setLoading(false)
        }
    }

    sealed class DeleteStatus {
        object Deleting : DeleteStatus()
        object Deleted : DeleteStatus()
        data class Error(val error: ResponseError) : DeleteStatus()
    }
}
