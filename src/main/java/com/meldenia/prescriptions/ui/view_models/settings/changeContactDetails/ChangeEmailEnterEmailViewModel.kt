/*
 * Hands an entered email to confirmBooking and reports the outcome to the screen. On success,
 * sendResult emits the same email wrapped in NewEmail. On failure, errorResult emits the exception
 * as converted by ResponseErrors.fromThrowable.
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

class ChangeEmailEnterEmailViewModel(private val changeEmailUseCase: BookingSlotUseCase) : ViewModel() {
    /**
     * Null until the first success; filterNotNull keeps that initial value out of the LiveData.
     */
    private val sendState = MutableStateFlow<Event<NewEmail>?>(null)
    val sendResult = sendState.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    private val errorState = MutableStateFlow<Event<ResponseError>?>(null)
    val errorResult = errorState.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    fun sendNewEmail(email: String) {
        viewModelScope.launch {
            val result = changeEmailUseCase.confirmBooking(email)
            if (result.isSuccess) {
                // Echoes the submitted argument rather than anything read from the Result, so
                // observers get back exactly the address that succeeded.
                sendState.value = Event(NewEmail(email))
            }
            result.exceptionOrNull()?.let {
                errorState.value = Event(ResponseErrors.fromThrowable(it))
            }
        }
    }

    /**
     * Payload of sendResult, holding the address that was accepted.
     */
    data class NewEmail(val newEmail: String)
}
