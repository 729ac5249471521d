/*
 * Shows the signed-in user's email and, on continue, saves the marketing choice into the account's
 * consent and then refreshes the auth session. onViewCreated loads the user; onContinueClicked
 * reloads the consent, takes the first settled result, copies it with the new newsEmailConsent
 * value, writes it back, and only then refreshes the session. Each outcome goes into a StateFlow
 * that starts at null and is exposed as LiveData with nulls removed, so observers get nothing
 * until a value is set. A failure at any step goes to the same error stream as an Event2.
 */
package com.meldenia.prescriptions.ui.view_models.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.repository.ConsentRepository
import com.meldenia.prescriptions.engine.usecase.UserUseCase
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.openapitools.client.models.ConsentV2
import resource.Resource

internal class LoginConsentViewModel(
    private val getUserUseCase: UserUseCase,
    private val authController: AuthController,
    private val consentRepository: ConsentRepository,
) : ViewModel() {

    data class State(
        val userEmail: String,
    )

    private val _userState = MutableStateFlow<State?>(null)
    /**
     * filterNotNull drops the initial null, so no State reaches the view until getUser succeeds.
     */
    val userState: LiveData<State> = _userState.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val _error: MutableStateFlow<Event2<ResponseError>?> = MutableStateFlow(null)
    /**
     * Every step in both methods reports failure here, so the view cannot tell which step failed
     * without looking at the ResponseError itself.
     */
    val error: LiveData<Event2<ResponseError>> = _error.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val _success: MutableStateFlow<Event2<Unit>?> = MutableStateFlow(null)
    val success: LiveData<Event2<Unit>> = _success.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun onViewCreated() {
        viewModelScope.launch {
            getUserUseCase.getUser()
                .onSuccess { user ->
                    _userState.value = State(userEmail = user.email)
                }.onFailure { _error.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }

    fun onContinueClicked(marketingConsent: Boolean) {
        viewModelScope.launch {
            consentRepository.refresh(force = true)
            // The consent that is written back is the first settled value after the forced
            // refresh; copy changes only newsEmailConsent and keeps every other field as it was
            // read.
            consentRepository.observeConsent()
                .takeFirstResult()
                .fold(
                    onSuccess = { consent ->
                        consentRepository.updateConsent(consent.copy(newsEmailConsent = marketingConsent))
                            .fold(onSuccess = {
                                authController.refreshSession()
                                    .onSuccess {
                                        // Success is set only after both the consent update and
                                        // the session refresh succeed; if either fails, error is
                                        // set and success is left as it was.
                                        _success.value = Event2(Unit)
                                    }
                                    .onFailure { throwable ->
                                        _error.value = Event2(ResponseErrors.fromThrowable(throwable))
                                    }
                            }, onFailure = { throwable ->
                                _error.value = Event2(ResponseErrors.fromThrowable(throwable))
                            })
                    },
                    onFailure = { throwable ->
                        _error.value = Event2(ResponseErrors.fromThrowable(throwable))
                    },
                )
        }
    }

    // Waits for the first resource that is not loading and turns it into a Result
    private suspend fun Flow<Resource<ConsentV2>>.takeFirstResult(): Result<ConsentV2> {
        // Loading maps to null, which mapNotNull skips, so first() suspends until a Success or
        // Failure arrives; if the flow completes with only Loading values, first() throws
        // NoSuchElementException.
        return mapNotNull {
            when (it) {
                is Resource.Success -> Result.success(it.data)
                is Resource.Failure -> Result.failure(it.error)
                is Resource.Loading -> null
            }
        }.first()
    }
}
