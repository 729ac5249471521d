/*
 * Builds a settings URL that carries the user's access token as the asserted login identity, and
 * publishes it as observable state; each getAssertedLoginJWT call moves state to Loading, then to
 * Loaded.
 */
package com.meldenia.prescriptions.ui.view_models.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.repository.UserRepository
import com.meldenia.prescriptions.ui.util.updateValue
import kotlinx.coroutines.launch

class NhsLoginSettingsViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        object Idle : ViewState()
        data class Loaded(val jwtUrl: String) : ViewState()
    }

    /**
     * Starts as Idle, so observers see no loading before the first request.
     */
    private val mutableState = MutableLiveData<ViewState>(ViewState.Idle)

    val state: LiveData<ViewState> get() = mutableState

    fun getAssertedLoginJWT() {
        mutableState.updateValue { ViewState.Loading }

        // The coroutine is tied to the view model and is cancelled if it is cleared before the
        // token arrives.
        viewModelScope.launch {
            // A failed token request falls back to an empty identity.
            val jwt = userRepository.getAccessToken()
                .getOrDefault("")

            val url = "https://settings.login.nhs.uk?asserted_login_identity=$jwt"

            mutableState.updateValue { ViewState.Loaded(url) }
        }
    }
}
