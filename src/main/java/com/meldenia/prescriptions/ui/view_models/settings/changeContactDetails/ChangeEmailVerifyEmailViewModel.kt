/*
 * Submits a numeric one-time code and reports the outcome. sendOTP passes the Int to
 * cancelTimeSlot in viewModelScope. Success emits a Unit event on sendResult, and failure emits a
 * converted ResponseError on errorResult.
 */
package com.meldenia.prescriptions.ui.view_models.settings.changeContactDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.BookingSlotUseCase
import com.meldenia.prescriptions.utils.Event2 as Event
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ChangeEmailVerifyEmailViewModel(private val changeEmailUseCase: BookingSlotUseCase) : ViewModel() {

    private val sendState = MutableStateFlow<Event<Unit>?>(null)
    val sendResult = sendState.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Both LiveData streams use viewModelScope's context, so their collection ends when the
     * ViewModel is cleared.
     */
    private val errorState = MutableStateFlow<Event<ResponseError>?>(null)
    val errorResult = errorState.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The code arrives as an Int, so leading zeros are already lost before cancelTimeSlot sees it;
     * for example, a typed 0427 becomes 427.
     */
    fun sendOTP(otp: Int) {
        viewModelScope.launch {
            val result = changeEmailUseCase.cancelTimeSlot(otp)
            if (result.isSuccess) {
                sendState.value = Event(Unit)
            }
            result.exceptionOrNull()?.let {
                errorState.value = Event(ResponseErrors.fromThrowable(it))
            }
        }
    }
}
