/*
 * Sends a slot id to the injected BookingSlotUseCase through selectTimeSlot and reports the
 * outcome on two LiveData streams, otpSent and errors. sendOtp runs inside viewModelScope, so the
 * call is cancelled when the ViewModel is cleared. The result of each call sets exactly one of the
 * two backing StateFlows.
 */
package com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.BookingSlotUseCase
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChangeEmailVerifyMobileViewModel(
    private val changeEmailUseCase: BookingSlotUseCase,
) : ViewModel() {
    /**
     * Starts as null so that nothing is emitted before the first call. The filterNotNull below
     * hides that null, and the StateFlow keeps the latest event for an observer that attaches
     * later.
     */
    private val otpSentFlow = MutableStateFlow<Event2<Unit>?>(null)
    val otpSent: LiveData<Event2<Unit>> =
        otpSentFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    private val errorFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val errors: LiveData<Event2<ResponseError>> =
        errorFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun sendOtp(timeSlotId: Int) {
        viewModelScope.launch {
            changeEmailUseCase.selectTimeSlot(timeSlotId)
                .onSuccess {
                    otpSentFlow.value = Event2(Unit)
                }.onFailure {
                    // The failure is turned into a ResponseError before it is published, so the UI
                    // receives that type rather than a raw Throwable.
                    errorFlow.value = Event2(ResponseErrors.fromThrowable(it))
                }
        }
    }
}
