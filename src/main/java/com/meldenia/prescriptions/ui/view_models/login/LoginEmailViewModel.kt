/*
 * Sends a sign-in email to an address once its format checks out, and reports each step to the UI
 * as one-shot events. sendEmail rejects a malformed address at once with InvalidEmail and makes no
 * network call. Otherwise it launches a coroutine that emits Loading, then either Sent with the
 * expiry and the address or ServerError built from the failure. Every state goes through a single
 * LiveData, wrapped in Event2.
 */
package com.meldenia.prescriptions.ui.view_models.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.commands.signin.TokenValidator
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.InputValidator
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.launch

class LoginEmailViewModel(
    private val signinEmailCommand: TokenValidator,
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        class Sent(val expiryInMins: Int?, val email: String) : UiState()
        sealed class Error : UiState() {
            object InvalidEmail : Error()

            class ServerError(val error: ResponseError) : Error()
        }
    }

    private val mutableState = MutableLiveData<Event2<UiState>>()

    val state: LiveData<Event2<UiState>> get() = mutableState

    // send new email
    fun sendEmail(email: String) {
        // validate email
        if (!InputValidator.isValidEmail(email)) {
            // A malformed address is reported right away, and the token command is never called.
            mutableState.value = Event2(UiState.Error.InvalidEmail)
            return
        }
        // send email
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly instead of
            // through postValue.
            mutableState.value = Event2(UiState.Loading)
            signinEmailCommand.validateToken(email)
                .onSuccess { response ->
                    mutableState.value = Event2(UiState.Sent(response.expiryInMins, email))
                }
                .onFailure { e ->
                    mutableState.value = Event2(UiState.Error.ServerError(ResponseErrors.fromThrowable(e)))
                }
        }
    }
}
