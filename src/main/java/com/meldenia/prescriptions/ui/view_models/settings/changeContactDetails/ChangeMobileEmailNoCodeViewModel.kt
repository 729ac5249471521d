/*
 * Calls clearCart on the PrescriptionCartUseCase when the screen asks to resend a code, then
 * reports success or failure through separate LiveData streams. Each stream is fed by a nullable
 * MutableStateFlow whose null start is filtered out before conversion to LiveData.
 */
package com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.PrescriptionCartUseCase
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChangeMobileEmailNoCodeViewModel(
    private val changeMobileUseCase: PrescriptionCartUseCase,
) : ViewModel() {
    private val successFlow = MutableStateFlow<Event2<Unit>?>(null)
    val success: LiveData<Event2<Unit>> =
        successFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    /**
     * This holds only the most recent error, so a newer failure replaces the previous one before
     * observers read it.
     */
    private val errorFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val errors: LiveData<Event2<ResponseError>> =
        errorFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    /**
     * Takes no input. Each tap starts a new coroutine, so several quick taps can leave overlapping
     * clearCart calls in flight.
     */
    fun resendCode() {
        viewModelScope.launch {
            changeMobileUseCase.clearCart()
                .onSuccess {
                    successFlow.value = Event2(Unit)
                }.onFailure {
                    errorFlow.value = Event2(ResponseErrors.fromThrowable(it))
                }
        }
    }
}
