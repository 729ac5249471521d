/*
 * Handles two actions for the NHS login info screen. A login click sets the injected ScreenState
 * to enabled and logs a registration-start analytics event. Going back consumes any pending deep
 * link from the repository.
 */
package com.meldenia.prescriptions.ui.view_models.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.deeplink.DeepLinkRepository
import com.meldenia.prescriptions.ui.util.ScreenState

import kotlinx.coroutines.launch

import org.openapitools.client.models.LogEventData

class NHSLoginInfoViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val preferenceRepository: ScreenState,
    private val deepLinkListener: DeepLinkRepository,
) : ViewModel() {

    fun onNHSLoginClicked() {
        preferenceRepository.setEnabled(true)
        // setEnabled has already run synchronously. Only the analytics call is launched in
        // viewModelScope, so that call is cancelled if the view model is cleared before it runs.
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.NHS_LOGIN_REGISTRATION_START)
        }
    }

    fun navigateBack() {
        deepLinkListener.consumePendingLink()
    }
}
