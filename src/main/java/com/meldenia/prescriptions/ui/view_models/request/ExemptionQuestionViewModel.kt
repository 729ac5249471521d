/*
 * Loads the current patient profile for the exemption question screen and publishes it in State.
 * It also offers calls that clear the payment source or the exemption held in the shared
 * RequestBuilder.
 */
package com.meldenia.prescriptions.ui.view_models.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.patient.PatientProfile
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resource.Resource

class ExemptionQuestionViewModel(
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val requestBuilder: RequestBuilder,
) : ViewModel() {

    private val stateFlow = MutableStateFlow(State())
    private val state = stateFlow.asLiveData(viewModelScope.coroutineContext)

    fun getState(): LiveData<State> = state

    fun onViewCreated() {
        // mapNotNull drops Failure and Loading, so first() suspends until a Success arrives; until
        // then selectedUser stays null, and leaving viewModelScope cancels the wait.
        viewModelScope.launch {
            // wait for the first successfully loaded profile
            val currentUser = linkedPatientUseCase
                .getProfile()
                .mapNotNull { res ->
                    when (res) {
                        is Resource.Success -> res.data
                        is Resource.Failure, is Resource.Loading -> null
                    }
                }
                .first()

            // update copies the current state, so any other fields keep their values.
            stateFlow.update {
                it.copy(selectedUser = currentUser)
            }
        }
    }

    /**
     * Despite its name, this clears the builder's payment source and leaves State untouched.
     */
    fun clearSelectedUser() {
        requestBuilder.setPaymentSource(null)
    }

    fun clearExemption() {
        requestBuilder.exemption = null
    }

    data class State(
        val selectedUser: PatientProfile? = null,
    )
}
