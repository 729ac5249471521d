/*
 * Calls selectStore on the BookingSlotUseCase with a hash supplied by the screen and exposes the
 * outcome as two one-shot LiveData streams. onContinueClicked launches the call in viewModelScope.
 * On success it pushes an event into success, and on failure it pushes a mapped ResponseError into
 * errors.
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

class ChangeEmailWarningViewModel(
    private val changeEmailUseCase: BookingSlotUseCase,
) : ViewModel() {
    private val successFlow = MutableStateFlow<Event2<Unit>?>(null)
    val success: LiveData<Event2<Unit>> =
        successFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)
    /**
     * The null seed plus filterNotNull means the errors LiveData stays silent until the first
     * failure. Collection uses viewModelScope's context, so it stops when the ViewModel is
     * cleared.
     */
    private val errorFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val errors: LiveData<Event2<ResponseError>> =
        errorFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun onContinueClicked(hash: String) {
        viewModelScope.launch {
            // The hash is passed through unchanged, and this ViewModel does no checking of it.
            changeEmailUseCase.selectStore(hash)
                .onSuccess {
                    successFlow.value = Event2(Unit)
                }.onFailure {
                    errorFlow.value = Event2(ResponseErrors.fromThrowable(it))
                }
        }
    }
}
