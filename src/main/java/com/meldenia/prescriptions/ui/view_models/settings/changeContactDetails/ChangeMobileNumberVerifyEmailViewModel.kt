/*
 * Calls the use case's setOrderQuantity with the given quantity and publishes either a success
 * event or a mapped ResponseError event. The results go into null-initialised StateFlows exposed
 * as LiveData, so nothing is emitted before the first call completes.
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

class ChangeMobileNumberVerifyEmailViewModel(private val changeMobileUseCase: PrescriptionCartUseCase) : ViewModel() {
    private val unitResultFlow = MutableStateFlow<Event2<Unit>?>(null)
    /**
     * asLiveData collects the flow only while the LiveData has active observers, and it runs in
     * the ViewModel scope's context.
     */
    val unitResult: LiveData<Event2<Unit>> = unitResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val errorResultFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val errorResult: LiveData<Event2<ResponseError>> = errorResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun sendOTP(quantity: Int) {
        viewModelScope.launch {
            // Each call starts its own coroutine, so overlapping calls can finish in any order,
            // and whichever finishes last sets the flow value.
            changeMobileUseCase.setOrderQuantity(quantity)
                .onSuccess { unitResultFlow.value = Event2(Unit) }
                .onFailure { errorResultFlow.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }
}
