/*
 * Submits a basic email signup to a token-validity use case and publishes the outcome as one-shot
 * events: Loading first, then Success or Failure. Only registerBasicUser writes the private
 * MutableLiveData, and getRegisterResult hands observers a read-only view of it.
 */
package com.meldenia.prescriptions.ui.view_models.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meldenia.prescriptions.engine.usecase.TokenValidityUseCase
import com.meldenia.prescriptions.utils.Event2 as Event
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors

import kotlinx.coroutines.launch

import org.openapitools.client.models.SignupEmailBasic

class RegisterBasicUserViewModel(
    private val registerBasicUserUseCase: TokenValidityUseCase
) : ViewModel() {
    private val mutableRegisterResult = MutableLiveData<Event<RegisterBasicUserState>>()

    fun registerBasicUser(userInfo: SignupEmailBasic) {
        viewModelScope.launch {
            // Setting value directly works because viewModelScope launches on the main thread,
            // which LiveData requires for this setter.
            mutableRegisterResult.value = Event(RegisterBasicUserState.Loading)
            registerBasicUserUseCase.validateToken(userInfo).apply {
                onSuccess {
                    // expiryInMins becomes null whenever the use case succeeds with a null
                    // payload.
                    mutableRegisterResult.value =
                        Event(RegisterBasicUserState.Success(it?.expiryInMins, userInfo))
                }
                exceptionOrNull()?.let {
                    mutableRegisterResult.value = Event(
                        RegisterBasicUserState.Failure(ResponseErrors.fromThrowable(it))
                    )
                }
            }
        }
    }

    fun getRegisterResult(): LiveData<Event<RegisterBasicUserState>> = mutableRegisterResult

    sealed class RegisterBasicUserState {
        object Loading : RegisterBasicUserState()
        class Failure(val error: ResponseError) : RegisterBasicUserState()
        class Success(
            val expiryInMins: Int?,
            private val userInfo: SignupEmailBasic
        ) : RegisterBasicUserState()
    }
}
