/*
 * Combines the repository's address stream with the linked patient's profile into one screen state
 * for an address selector. Each successful address emission waits for the first successful
 * profile, then builds Content with the patient's full name, a dependent flag and the addresses.
 * The flow is collected eagerly, starting from Idle, and exposed as LiveData. refresh() only
 * triggers a repository sync, and new data reaches the UI through the observed address stream.
 */
package com.meldenia.prescriptions.ui.view_models.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.repository.AddressRepository2
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import resource.Resource

class AddressSelectorViewModel(
    private val addressRepository: AddressRepository2,
   private val linkedPatientUseCase: SignupAndProfileUseCase
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()

        class Content(
            val name: String,
            val dependent: Boolean,
            val addresses: List<UserAddress>
        ) : UiState()

        object Idle : UiState()
    }

    /**
     * SharingStarted.Eagerly starts collecting as soon as the view model exists, before anyone
     * observes, and stateIn keeps the latest state for late observers.
     */
    private val stateFlow = addressRepository.observeAddresses()
        .map {
            when (it) {
                is Resource.Failure -> UiState.Loading
                is Resource.Loading -> UiState.Idle
                is Resource.Success -> {
                    // mapNotNull drops failed and loading profiles and first() takes the first
                    // success, so if no success ever arrives, this branch stays suspended and the
                    // state keeps its previous value.
                    val addresses = it.data
                    // Wait for the first successful profile emission
                    val patientProfile = linkedPatientUseCase
                        .getProfile()
                        .mapNotNull { profile ->
                            when (profile) {
                                is Resource.Success -> profile.data
                                is Resource.Failure, is Resource.Loading -> null
                            }
                        }
                        .first()

                    // For example, first name Ana and last name Ruiz give "Ana Ruiz".
                    val name = "${patientProfile.info.firstName} ${patientProfile.info.lastName}"

                    // Any profile that is not the primary patient counts as a dependent.
                    val isDependent = patientProfile.info.primaryPatient.not()

                    UiState.Content(name = name, dependent = isDependent, addresses = addresses)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Idle)

    private val _errors = MutableLiveData<Event2<ResponseError>>()
    val errors: LiveData<Event2<ResponseError>>
        get() = _errors
    val state: LiveData<UiState>
        get() = stateFlow.asLiveData(viewModelScope.coroutineContext)

    fun refresh() {
        viewModelScope.launch {
            // The result is not read here, because updated addresses come back through
            // observeAddresses into stateFlow.
            addressRepository.syncAddresses()
        }
    }
}
