/*
 * Asks the token validator to resend a sign-in code to an email and reports the outcome as a
 * one-shot Event2. Success and error are separate StateFlows that start at null and are filtered
 * before they become LiveData, so a new observer sees only a result that has already been set.
 */
package com.meldenia.prescriptions.ui.view_models.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.commands.signin.TokenValidator
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class LoginEmailNoCodeViewModel(
    private val signinEmailCommand: TokenValidator
) : ViewModel() {

    private val _success: MutableStateFlow<Event2<Unit>?> = MutableStateFlow(null)
    val success: LiveData<Event2<Unit>> = _success.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val _error: MutableStateFlow<Event2<ResponseError>?> = MutableStateFlow(null)
    val error: LiveData<Event2<ResponseError>> = _error.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun clickResendCode(email: String) {
        viewModelScope.launch {
            // Each click starts its own coroutine, so repeated clicks can run at the same time;
            // whichever finishes last sets the current value of its stream.
            signinEmailCommand.validateToken(email)
                .onSuccess {
                    _success.value = Event2(Unit)
                }.onFailure {
                    _error.value = Event2(ResponseErrors.fromThrowable(it))
                }
        }
    }
}
