/*
 * Offers the exemption types to choose from and records the chosen one in the shared
 * RequestBuilder. A choice replaces any earlier exemption and resets the builder's checked flag.
 * It then emits, wrapped in Event, either the confirmation screen or the request summary,
 * depending on whether that type needs more details. The type list and the destination are each
 * held in a MutableStateFlow and exposed as LiveData.
 */
package com.meldenia.prescriptions.ui.view_models.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.api.UserExemption
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.ExemptionUseCases
import com.meldenia.prescriptions.model.payment.ExemptionDetailType
import com.meldenia.prescriptions.model.payment.ExemptionType
import com.meldenia.prescriptions.utils.Event2 as Event
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExemptionSelectInRequestViewModel(
    private val exemptionUseCase: ExemptionUseCases,
    private val requestBuilder: RequestBuilder,
) : ViewModel() {

    private val exemptionTypesFlow = MutableStateFlow<List<ExemptionType>?>(null)
    private val exemptionTypes = exemptionTypesFlow
        .asStateFlow()
        .asLiveData(viewModelScope.coroutineContext)

    private val nextDestinationFlow = MutableStateFlow<Event<NextDestination>?>(null)
    private val nextDestination = nextDestinationFlow
        .asStateFlow()
        .asLiveData(viewModelScope.coroutineContext)

    fun getExemptionTypes(): LiveData<List<ExemptionType>?> = exemptionTypes

    fun getNextDestination(): LiveData<Event<NextDestination>?> = nextDestination

    fun loadExemptionTypes() {
        // The use case returns the list directly, which replaces the initial null with no
        // coroutine involved.
        exemptionTypesFlow.value = exemptionUseCase.getExemptionTypes()
    }

    fun selectExemptionType(exemptionType: ExemptionType) {
        // Built from the type alone; certificate, date or NI details are only added later on the
        // confirmation screen.
        val exemption = UserExemption(exemptionType)
        requestBuilder.exemption = exemption
        requestBuilder.setExemptionChecked(false)

        // A type whose detailType is NONE needs nothing more, so the user goes straight to the
        // summary; any other detail type goes to the confirmation screen.
        if (exemption.exemptionType.detailType == ExemptionDetailType.NONE) {
            nextDestinationFlow.value = Event(NextDestination.REQUEST_SUMMARY)
        } else {
            // this exemption needs further details, entered on the confirmation screen
            nextDestinationFlow.value = Event(NextDestination.CONFIRMATION)
        }
    }

    enum class NextDestination {
        CONFIRMATION,
        REQUEST_SUMMARY,
    }
}
