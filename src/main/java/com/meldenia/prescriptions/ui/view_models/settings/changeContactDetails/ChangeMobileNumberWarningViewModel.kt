/*
 * Clears the cart through the use case when continue is clicked and reports success or failure as
 * events on two LiveData streams. The StateFlows start at null and are filtered, so neither
 * LiveData emits until clearCart returns.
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

class ChangeMobileNumberWarningViewModel(private val changeMobileUseCase : PrescriptionCartUseCase ): ViewModel() {

    private val unitResultFlow = MutableStateFlow<Event2<Unit>?>(null)
    val unitResult: LiveData<Event2<Unit>> = unitResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val errorResultFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    /**
     * Holds the most recent error until a newer failure replaces it; a later success does not
     * reset it.
     */
    val errorResult: LiveData<Event2<ResponseError>> = errorResultFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun onContinueClicked(){
        // The coroutine is tied to viewModelScope, so the work is cancelled if the ViewModel is
        // cleared before clearCart returns.
        viewModelScope.launch {
            changeMobileUseCase.clearCart()
                .onSuccess {  unitResultFlow.value = Event2(Unit) }
                .onFailure { errorResultFlow.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }
}
