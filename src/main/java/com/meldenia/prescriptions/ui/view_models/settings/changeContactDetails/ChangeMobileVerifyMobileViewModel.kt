/*
 * Removes an order item by its id through the use case and reports the result as events on
 * separate success and error LiveData streams. Each stream reads a StateFlow that starts at null,
 * so it stays silent until the first result.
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

class ChangeMobileVerifyMobileViewModel(private val changeMobileUseCase: PrescriptionCartUseCase) : ViewModel() {
    private val unitResultFlow = MutableStateFlow<Event2<Unit>?>(null)
    val unitResult: LiveData<Event2<Unit>> = unitResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val errorResultFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    /**
     * filterNotNull drops the initial null, so this LiveData stays empty until a failure arrives.
     */
    val errorResult: LiveData<Event2<ResponseError>> = errorResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun sendOTP(itemId: Int) {
        viewModelScope.launch {
            changeMobileUseCase.removeOrderItem(itemId)
                .onSuccess { unitResultFlow.value = Event2(Unit) }
                .onFailure { errorResultFlow.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }
}
