/*
 * Combines a stream of service types with a stream of selected-pharmacy status into one screen
 * state, exposed as LiveData, and turns service clicks into one-shot selection events. The
 * pharmacy status is checked first, so its Loading or Failure hides whatever the service stream
 * holds. A flag computed from the pharmacy lookup is kept in a field and passed along when a
 * service is selected. Refresh and resume both reload the repository and differ only in the
 * loading flag sent to the use case.
 */
package com.meldenia.prescriptions.ui.view_models.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.repository.StatusRepository
import com.meldenia.prescriptions.engine.usecase.PharmacyServiceTypeUseCase
import com.meldenia.prescriptions.model.services.PharmacyServiceTypeDTO
import com.meldenia.prescriptions.ui.adapters.ServiceTypeSelectorAdapter
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import v3.PharmacyLookupMapper
import resource.Resource

class ServiceTypeSelectorViewModel(
    private val serviceTypeUseCase: PharmacyServiceTypeUseCase,
    private val selectedPharmacyRepository: StatusRepository,
    private val analyticsProvider: AnalyticsProvider
) : ViewModel() {
    /**
     * Written inside the combine block on each successful pharmacy lookup and read by
     * onServiceTypeClicked. It stays false until the first success arrives.
     */
    private var fallbackHandled = false

    private val stateFlow = combine(
        serviceTypeUseCase.getServiceTypes(),
        selectedPharmacyRepository.observeStatus()
    ) { serviceTypesResource, pharmacyLookupResource ->
        when (pharmacyLookupResource) {
            is Resource.Loading -> State.Loading
            is Resource.Failure -> State.Error(pharmacyLookupResource.error)
            is Resource.Success -> {
                val lookup = pharmacyLookupResource.data
                // The mapper's result for the current lookup decides whether an empty service list
                // becomes the empty-state row.
                fallbackHandled = PharmacyLookupMapper.map(lookup)
                when (serviceTypesResource) {
                    is Resource.Loading -> State.Loading
                    is Resource.Failure -> State.Error(serviceTypesResource.error)
                    is Resource.Success -> serviceTypesResource.data.map { ServiceTypeSelectorAdapter.ListItem.Service(it) }.let { items ->
                        if (fallbackHandled && items.isEmpty()) {
                            // Reached only when the flag is true and no services came back. The !!
                            // requires the lookup to carry a pharmacy in that case.
                            val pharmacy = lookup.pharmacy!!.pharmacy
                            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_EMPTY)
                            State.Ready(
                                listOf(
                                    ServiceTypeSelectorAdapter.ListItem.EmptyState(
                                        pharmacy.name,
                                        pharmacy.phone
                                    )
                                )
                            )
                        } else {
                            State.Ready(items)
                        }
                    }
                }
            }
        }
    }
    /**
     * Lazily starts collecting both upstream flows at the first subscriber and keeps them running
     * until viewModelScope is cancelled. Loading is shown before the first combined emission.
     */
    val state = stateFlow.stateIn(viewModelScope, SharingStarted.Lazily, State.Loading).asLiveData(viewModelScope.coroutineContext)

    private val selectionEvents = MutableLiveData<Event2<PharmacyServiceTypeUseCase.ServiceTypeSelection>>()
    val itemSelectionEvents: LiveData<Event2<PharmacyServiceTypeUseCase.ServiceTypeSelection>> get() = selectionEvents

    fun onServiceTypeClicked(serviceType: PharmacyServiceTypeDTO) {
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_SERVICE_SELECTED)
            // Passes the flag from the most recent lookup, or false if no lookup has succeeded
            // yet.
            val event = serviceTypeUseCase.selectServiceType(serviceType, fallbackHandled)
            selectionEvents.value = Event2(event)
        }
    }

    fun refresh() {
        // The two launches run independently, so the repository refresh and the setLoading call
        // have no guaranteed order.
        viewModelScope.launch { selectedPharmacyRepository.refresh() }
        viewModelScope.launch { serviceTypeUseCase.setLoading(true) }
    }

    fun onResume() {
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_START)
        }
        viewModelScope.launch { selectedPharmacyRepository.refresh() }
        // Resume passes false here, where refresh passes true.
        viewModelScope.launch { serviceTypeUseCase.setLoading(false) }
    }

    sealed class State {
        object Loading : State()
        data class Ready(val items: List<ServiceTypeSelectorAdapter.ListItem>) : State()
        data class Error(val error: ResponseError) : State()
    }
}
