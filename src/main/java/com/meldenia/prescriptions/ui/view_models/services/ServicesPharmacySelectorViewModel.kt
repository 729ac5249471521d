/*
 * Drives a pharmacy picker screen. It finds a user address, or takes a typed postcode, and passes
 * the service id and that region to the contact repository, whose contacts flow becomes the
 * pharmacy list state. Search progress goes through the _status state flow, one-off failures
 * through the errors LiveData, and navigation through Event-wrapped PharmacyEvent values.
 * onViewCreated and refresh request an address refresh and then act on the first successful
 * address list. Selecting a pharmacy clears cached dates and slots, then either routes to the
 * waitlist or calls the bookings repository and navigates with the id it returns.
 */
package com.meldenia.prescriptions.ui.view_models.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.repository.AccountRepository
import com.meldenia.prescriptions.engine.repository.AddressRepository2
import com.meldenia.prescriptions.engine.repository.AvailableDatesRepository
import com.meldenia.prescriptions.engine.repository.ContactRepository
import com.meldenia.prescriptions.engine.repository.TimeSlotRepository
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.user.UserAddress
import com.meldenia.prescriptions.utils.Event2 as Event
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import resource.Resource
import z3.BookingPharmacyDto
import z3.isWaitlist
import z3.toContactInfo

internal class ServicesPharmacySelectorViewModel(
    private val bookingsRepository: AccountRepository,
    private val bookingPharmacyRepository: ContactRepository,
    private val bookingPharmacyDatesRepository: AvailableDatesRepository,
    private val timeSlotsRepository: TimeSlotRepository,
    private val userAddressRepository: AddressRepository2,
    private val analyticsProvider: AnalyticsProvider,
) : ViewModel() {
    /**
     * Idle is set while addresses load or before a postcode search, Searching carries the region
     * or postcode in use, and SearchFailed carries a generic engine error rather than the
     * repository's own error.
     */
    sealed class SearchStatus {
        object Idle : SearchStatus()
        class Searching(val postcode: String) : SearchStatus()
        class SearchFailed(val error: ResponseError) : SearchStatus()
    }

    sealed class PharmacyEvent {
        data class ToJoinWaitlist(val serviceId: String, val pharmacyId: String) :
            PharmacyEvent()

        data class ToDateSelector(
            val pharmacyId: String,
            val pharmacyName: String,
            val contactInfo: String,
            val price: Double,
        ) : PharmacyEvent()
    }

    /**
     * Loaded carries the list as the repository returned it, with no filtering or sorting here.
     */
    sealed class PharmacyListState {
        object Empty : PharmacyListState()
        class Loaded(val pharmacies: List<BookingPharmacyDto>) : PharmacyListState()
        class Failed(val error: ResponseError) : PharmacyListState()
    }

    private val _navigation = MutableLiveData<Event<PharmacyEvent>>()
    val navigation: LiveData<Event<PharmacyEvent>> = _navigation

    /**
     * Holds the pharmacy while the bookings call runs and is reset to null once it finishes,
     * whether it succeeded or failed.
     */
    private val _selectedPharmacy = MutableLiveData<Event<BookingPharmacyDto?>>()
    val selectedPharmacy: LiveData<Event<BookingPharmacyDto?>> = _selectedPharmacy

    private val _status = MutableStateFlow<SearchStatus>(SearchStatus.Idle)
    val status: LiveData<SearchStatus> = _status.asLiveData(viewModelScope.coroutineContext)
    /**
     * Written both from the list flow and from launched coroutines through the value setter, which
     * LiveData only accepts on the main thread.
     */
    private val errors = MutableLiveData<Event<ResponseError>>()

    /**
     * Eager sharing starts collection when the view model is built and keeps it until
     * viewModelScope ends, with Empty as the first value.
     */
    private val pharmacyListFlow = bookingPharmacyRepository.getContactsFlow().mapNotNull { contact ->
        when (contact) {
            is Resource.Failure -> {
                if (contact.error.code == IGNORED_ERROR_CODE) {
                    // Returning null makes mapNotNull drop the item, so the list keeps its
                    // previous state and no error event is posted.
                    null
                } else {
                    errors.value = Event(contact.error)
                    PharmacyListState.Failed(contact.error)
                }
            }
            // Loading maps to Empty, so a new request clears a list that was already shown.
            null, is Resource.Loading -> {
                PharmacyListState.Empty
            }
            is Resource.Success -> {
                PharmacyListState.Loaded(contact.data)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, PharmacyListState.Empty)
    val pharmacyList = pharmacyListFlow.asLiveData(viewModelScope.coroutineContext)

    val errorMessages: LiveData<Event<ResponseError>> = errors

    fun onViewCreated(serviceId: String, addressId: Long?) {
        viewModelScope.launch {
            // The chain is cold, so addresses are only observed once collect runs after
            // refreshAddresses returns, and take(1) ends collection after the first successful
            // list.
            val flow = prepareCollector(serviceId, addressId, false)

            userAddressRepository.refreshAddresses()

            flow.collect()
        }
    }

    fun refresh(serviceId: String, addressId: Long?) {
        viewModelScope.launch {
            // Differs from onViewCreated only in passing true, which selects saveContact instead
            // of deleteContact.
            val flow = prepareCollector(serviceId, addressId, true)

            userAddressRepository.refreshAddresses()

            flow.collect()
        }
    }

    fun createBasicCollectorFlow(serviceId: String, postcode: String) {
        viewModelScope.launch {
            // Idle is emitted and then replaced right away by Searching(postcode), and the address
            // lookup is skipped.
            _status.emit(SearchStatus.Idle)

            prepareBasicCollector(serviceId, postcode)
        }
    }

    private suspend fun prepareBasicCollector(serviceId: String, postcode: String) {
        _status.emit(SearchStatus.Searching(postcode))

        bookingPharmacyRepository.deleteContact(serviceId, postcode)
    }

    private suspend fun prepareCollector(
        serviceId: String,
        addressId: Long?,
        refresh: Boolean,
    ): Flow<Resource.Success<List<UserAddress>>> {
        return userAddressRepository.observeAddresses().onEach { addresses ->
            when (addresses) {
                is Resource.Failure -> {
                    // The status gets a generic error while errors gets the real one.
                    _status.emit(SearchStatus.SearchFailed(EngineError.Unknown.error))
                    errors.value = Event(addresses.error)
                }
                is Resource.Loading -> {
                    _status.emit(SearchStatus.Idle)
                }
                is Resource.Success -> {}
            }
        }.filterIsInstance<Resource.Success<List<UserAddress>>>().take(1).onEach { addresses ->
            val address = if (addressId == null) {
                // With addresses A (id 1, not GP-registered) and B (id 2, GP-registered), a null
                // id picks B, id 1 picks A, and id 3 finds nothing and leads to SearchFailed.
                addresses.data.firstOrNull { it.isGpRegistered() }
            } else {
                addresses.data.firstOrNull { it.id == addressId }
            }

            if (address == null) {
                _status.emit(SearchStatus.SearchFailed(EngineError.Unknown.error))
            } else {
                _status.emit(SearchStatus.Searching(address.region))

                if (refresh) {
                    bookingPharmacyRepository.saveContact(serviceId, address.region)
                } else {
                    bookingPharmacyRepository.deleteContact(serviceId, address.region)
                }
            }
        }
    }

    fun onPharmacySelected(
        dto: BookingPharmacyDto,
        serviceTypeTitle: String,
        serviceName: String?,
    ) {
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_PHARMACY_SELECT)

            // Both are cleared before either branch runs, so the waitlist route and the date route
            // each start without earlier dates or slots.
            bookingPharmacyDatesRepository.clearAvailableDates()
            timeSlotsRepository.clearTimeSlots()

            // Waitlist pharmacies navigate at once and make no bookings call.
            if (dto.isWaitlist()) {
                _navigation.value = Event(
                    PharmacyEvent.ToJoinWaitlist(dto.pharmacyServiceId, dto.pharmacyId),
                )
            } else {
                _selectedPharmacy.value = Event(dto)

                // Suspends until the bookings repository returns a Result whose value is used as
                // the booking id.
                val result = bookingsRepository.addAddress(
                    dto.pharmacyServiceId,
                    dto.pharmacyId,
                    serviceTypeTitle,
                    serviceName,
                )
                val bookingId = result.getOrNull()
                if (bookingId != null) {
                    // The booking id fills the pharmacyId field of ToDateSelector.
                    _navigation.value = Event(
                        PharmacyEvent.ToDateSelector(
                            bookingId,
                            dto.name,
                            dto.toContactInfo(),
                            dto.price,
                        ),
                    )
                }
                // A success that holds a null value takes neither branch, so the screen gets no
                // navigation and no error.
                val error = result.exceptionOrNull()

                if (error != null) {
                    errors.value = Event(ResponseErrors.fromThrowable(error))
                }
                // Runs after every bookings call, so observers of selectedPharmacy always see the
                // pharmacy and then null.
                _selectedPharmacy.value = Event(null)
            }
        }
    }

    companion object {
        // Failures with this error code are not shown in the pharmacy list.
        private const val IGNORED_ERROR_CODE = -703
    }
}
