/*
 * Records an analytics event when the add-someone call to action is used; logAddAProfile launches
 * the log call in viewModelScope and returns without waiting for it.
 */
package com.meldenia.prescriptions.ui.view_models.add_a_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData

class LinkedPatientGuidanceViewModel(
    private val analyticsProvider: AnalyticsProvider
): ViewModel() {

    fun logAddAProfile() {
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.ADD_A_PROFILE_ADD_SOMEONE_CTA)
        }
    }
}
