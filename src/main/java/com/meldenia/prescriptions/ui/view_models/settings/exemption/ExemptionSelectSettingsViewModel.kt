/*
 * Drives the exemption selection screen. loadExemptionTypes pushes the use case's types into
 * exemptionTypes. onExemptionSelected either sends the screen to a details step or saves the
 * exemption at once. Outcomes reach observers only through state flows exposed as LiveData:
 * editState carries navigation and error carries failed saves, each wrapped in a new Event2.
 */
package com.meldenia.prescriptions.ui.view_models.settings.exemption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCases
import com.meldenia.prescriptions.model.payment.ExemptionDetailType
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.openapitools.client.models.Exemption

class ExemptionSelectSettingsViewModel(private val exemptionUseCase: ExemptionUseCases) : ViewModel() {

    /**
     * Completed means the exemption was saved with no further input. Edit carries the type whose
     * details the user must still enter.
     */
    sealed class ExemptionSelectState {
        object Completed: ExemptionSelectState()
        data class Edit(val exemptionType: ExemptionType): ExemptionSelectState()
    }

    // The flows start out as null; the LiveData only emits once a value has been set.
    private val exemptionTypesFlow = MutableStateFlow<List<ExemptionType>?>(null)
    val exemptionTypes = exemptionTypesFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val editStateFlow = MutableStateFlow<Event2<ExemptionSelectState?>?>(null)
    val editState = editStateFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val errorFlow = MutableStateFlow<Event2<ResponseError?>?>(null)
    val error = errorFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun loadExemptionTypes() {
        // This runs on the calling thread, not in a coroutine, and each call replaces the list
        // observers hold.
        exemptionTypesFlow.value = exemptionUseCase.getExemptionTypes()
    }

    fun onExemptionSelected(
        exemptionType: ExemptionType,
        exemption: Exemption,
        niNumber: String?
    ) {
        viewModelScope.launch {
            // Any type whose detail type is not NONE skips saving. The screen is sent to Edit with
            // that type, and no save is attempted on this path.
            if(exemptionType.detailType != ExemptionDetailType.NONE) {
                editStateFlow.value = Event2(ExemptionSelectState.Edit(exemptionType))
                return@launch
            }

            // Only types with detail type NONE reach this save. Success emits Completed, while a
            // failure is turned into a ResponseError on the error stream instead.
            exemptionUseCase.saveExemption(exemption, niNumber)
                .onSuccess {
                    editStateFlow.value = Event2(ExemptionSelectState.Completed)
                }
                .onFailure { errorFlow.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }
}
