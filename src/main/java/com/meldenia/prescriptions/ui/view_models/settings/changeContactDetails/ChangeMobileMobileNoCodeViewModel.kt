/*
 * Runs the use case's applyCoupon with a mobile string and a hash, then reports the outcome as
 * events on two LiveData streams, one for success and one for errors. Each stream is backed by a
 * nullable StateFlow that starts at null and is filtered, so observers see nothing until a call
 * finishes.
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

class ChangeMobileMobileNoCodeViewModel(private val changeMobileUseCase: PrescriptionCartUseCase) : ViewModel() {
    /**
     * A StateFlow keeps its last value, so an observer that attaches later receives the latest
     * success event again.
     */
    private val unitResultFlow = MutableStateFlow<Event2<Unit>?>(null)
    val unitResult: LiveData<Event2<Unit>> = unitResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val errorResultFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val errorResult: LiveData<Event2<ResponseError>> = errorResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun resendCode(mobile: String, hash: String) {
        viewModelScope.launch {
            changeMobileUseCase.applyCoupon(mobile, hash)
                .onSuccess { unitResultFlow.value = Event2(Unit) }
                .onFailure { errorResultFlow.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }
}
