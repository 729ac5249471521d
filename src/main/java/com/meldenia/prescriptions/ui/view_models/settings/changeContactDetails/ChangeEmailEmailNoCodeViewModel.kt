/*
 * Passes an email to confirmBooking and reports the outcome through two LiveData streams.
 * resendCode runs the call in viewModelScope. A successful Result publishes a Unit event on
 * resendResult, and a failed one is converted into a ResponseError on errorResult.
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

class ChangeEmailEmailNoCodeViewModel(
    private val changeEmailUseCase: BookingSlotUseCase
) : ViewModel() {
    /**
     * Starts as null, and filterNotNull hides that value, so observers get nothing until the first
     * successful call.
     */
    private val resendState = MutableStateFlow<Event<Unit>?>(null)
    val resendResult = resendState.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    private val errorState = MutableStateFlow<Event<ResponseError>?>(null)
    val errorResult = errorState.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    fun resendCode(newEmail: String) {
        viewModelScope.launch {
            val result = changeEmailUseCase.confirmBooking(newEmail)
            if (result.isSuccess) {
                resendState.value = Event(Unit)
            }
            // Only a failed Result carries an exception, so each call writes to at most one of the
            // two flows.
            result.exceptionOrNull()?.let {
                errorState.value = Event(ResponseErrors.fromThrowable(it))
            }
        }
    }
}
