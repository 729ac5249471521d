/*
 * Backs the exemption settings screen. Save and remove run in viewModelScope coroutines through
 * the exemption use case, while validation is handed synchronously to the validation use case.
 * Each action signals success as Event2(Unit) on its own flow. Failures from either action land on
 * the shared error flow, so an observer of error cannot tell which action failed without tracking
 * that itself.
 */
package com.meldenia.prescriptions.ui.view_models.settings.exemption

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.usecase.ExemptionDetailsValidationUseCase
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCases
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.openapitools.client.models.Exemption

class ExemptionSettingsViewModel(private val exemptionUseCase: ExemptionUseCases,
    private val exemptionDetailsValidationUseCase: ExemptionDetailsValidationUseCase) :
    ViewModel() {

    /**
     * Save and remove have separate result flows so the screen can react differently to a
     * successful save and a successful removal.
     */
    private val saveResultFlow = MutableStateFlow<Event2<Unit?>?>(null)
    private val removeResultFlow = MutableStateFlow<Event2<Unit?>?>(null)
    private val errorFlow = MutableStateFlow<Event2<ResponseError?>?>(null)

    // The flows start out as null; the LiveData only emits once a value has been set.
    val saveResult = saveResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    val removeResult = removeResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    val error = errorFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun onSaveClicked(exemption: Exemption, niNumber: String?) {
        viewModelScope.launch {
            exemptionUseCase.saveExemption(exemption, niNumber)
                .onSuccess { saveResultFlow.value = Event2(Unit) }
                .onFailure { errorFlow.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }

    /**
     * This runs on the caller's thread and writes to no flow, so validation problems are reported
     * only through the returned list.
     */
    fun validateExemption(userExemption: UserExemption): List<ExemptionDetailsValidationUseCase.ErrorState> {
        return exemptionDetailsValidationUseCase.validate(userExemption)
    }

    fun onRemoveClicked(niNumber: String?) {
        viewModelScope.launch {
            // Only the NI number is passed here, not an Exemption. A failure goes to the same
            // errorFlow that saves use.
            exemptionUseCase.removeExemption(niNumber)
                .onSuccess { removeResultFlow.value = Event2(Unit) }
                .onFailure { errorFlow.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }
}
