/*
 * Asks for a code again using a hash and tells the screen whether it worked. resendCode calls
 * selectStore with the hash inside viewModelScope. It then emits either a Unit event on
 * resendResult for success or a ResponseError on errorResult for failure.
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

class ChangeEmailMobileNoCodeViewModel(private val changeEmailUseCase: BookingSlotUseCase) : ViewModel() {
    /**
     * Begins as null, and the public LiveData skips nulls, so only real results reach observers.
     */
    private val resendState = MutableStateFlow<Event<Unit>?>(null)
    val resendResult = resendState.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    private val errorState = MutableStateFlow<Event<ResponseError>?>(null)
    val errorResult = errorState.filterNotNull()
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * Each call starts its own coroutine, and results are written in whatever order the calls
     * finish.
     */
    fun resendCode(hash: String) {
        viewModelScope.launch {
            val result = changeEmailUseCase.selectStore(hash)
            if (result.isSuccess) {
                resendState.value = Event(Unit)
            }
            result.exceptionOrNull()?.let {
                errorState.value = Event(ResponseErrors.fromThrowable(it))
            }
        }
    }
}
