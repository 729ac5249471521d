/*
 * Checks a one-time code for an email address and, if it is valid, signs the user in with the
 * token that comes back. sendOTP runs verification and then login in order inside one coroutine. A
 * failure at either step ends the chain and publishes a ResponseError event. On success it clears
 * the cached login state, publishes a success event and logs the user into Intercom. Errors and
 * success use separate nullable state flows, exposed as LiveData.
 */
package com.meldenia.prescriptions.ui.view_models.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.cache.CacheProvider
import com.meldenia.prescriptions.engine.cache.CacheResourceKey
import com.meldenia.prescriptions.engine.commands.signin.VerifySigninEmailCommand
import com.meldenia.prescriptions.engine.controllers.AuthController
import com.meldenia.prescriptions.engine.intercom.IntercomApi
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class LoginVerifyEmailViewModel(
    private val verifySigninEmailCommand: VerifySigninEmailCommand,
    private val authController: AuthController,
    private val cache: CacheProvider,
    private val intercomAPI: IntercomApi,
) : ViewModel() {

    private val errorFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    /**
     * The flow starts at null and filterNotNull drops that value, so observers receive nothing
     * until a real error is set.
     */
    val error = errorFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val successFlow = MutableStateFlow<Event2<Unit>?>(null)
    val success = successFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun sendOTP(email: String, otp: Int) {
        viewModelScope.launch {
            // verify email
            val (loginToken, _, _) = verifySigninEmailCommand.execute(email, otp).getOrElse { e ->
                errorFlow.value = Event2(ResponseErrors.fromThrowable(e))
                // Returning from the launch here skips login entirely when verification fails.
                return@launch
            }

            authController.loginWithRefreshToken(loginToken)
                .onSuccess {
                    // invalidate cached login state
                    cache.getCacheManager().remove(CacheResourceKey.LOGIN_STATE)

                    // The cached login state is removed before success is published, so observers
                    // reacting to success cannot read the stale entry.
                    successFlow.value = Event2(Unit)

                    // initialize intercom user
                    intercomAPI.loginIdentifiedUser()
                }
                .onFailure { e ->
                    errorFlow.value = Event2(ResponseErrors.fromThrowable(e))
                }
        }
    }
}
