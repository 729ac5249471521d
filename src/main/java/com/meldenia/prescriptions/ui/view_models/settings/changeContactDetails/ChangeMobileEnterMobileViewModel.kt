/*
 * Passes a number and hash to applyCoupon on the PrescriptionCartUseCase and, on success, echoes
 * the submitted number back to the screen. The value travels from sendNewMobileNumber into
 * numberFlow, and from there into the number LiveData. Failures are mapped to ResponseError and
 * are published on errors instead.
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

class ChangeMobileEnterMobileViewModel(
    private val changeMobileUseCase: PrescriptionCartUseCase,
) : ViewModel() {
    private val numberFlow = MutableStateFlow<Event2<NewNumber>?>(null)
    val number: LiveData<Event2<NewNumber>> =
        numberFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    private val errorFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val errors: LiveData<Event2<ResponseError>> =
        errorFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun sendNewMobileNumber(number: String, hash: String) {
        viewModelScope.launch {
            changeMobileUseCase.applyCoupon(number, hash)
                .onSuccess {
                    // The number argument is emitted rather than anything returned by applyCoupon.
                    // For example, sendNewMobileNumber("555", h) succeeding emits
                    // Event2(NewNumber("555")).
                    numberFlow.value = Event2(NewNumber(number))
                }.onFailure {
                    errorFlow.value = Event2(ResponseErrors.fromThrowable(it))
                }
        }
    }

    /**
     * Wraps the submitted number so that the number stream carries a named type instead of a bare
     * String.
     */
    data class NewNumber(val newNumber: String)
}
