/*
 * Turns the account flow's booking resource into list states for the screen, and publishes one-off
 * errors, calendar events and rescheduled service summaries as LiveData. The booking list is
 * mapped into UiState and shared through viewModelScope, with Empty as the starting value. Each
 * action method launches a coroutine in viewModelScope and writes its outcome to a
 * MutableStateFlow that starts at null. That null is filtered out, so observers only receive
 * values that an action has published. A successful reschedule clears the date and slot selections
 * in the two other repositories before it publishes the updated summary.
 */
package com.meldenia.prescriptions.ui.view_models.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.repository.AccountRepository
import com.meldenia.prescriptions.engine.repository.AvailableDatesRepository
import com.meldenia.prescriptions.engine.repository.TimeSlotRepository
import com.meldenia.prescriptions.model.services.ServiceSummary
import com.meldenia.prescriptions.ui.adapters.ServicesBookingsAdapter.BookingListItem
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors.fromThrowable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import resource.Resource
import booking.BookingDto
import calendar.CalendarEvent
import bookings.toCalendarEvent

class ServicesBookingsViewModel(
    private val bookingsRepository: AccountRepository,
    private val pharmacyAvailabilityRepository: AvailableDatesRepository,
    private val timeSlotsRepository: TimeSlotRepository,
    private val analyticsProvider: AnalyticsProvider,
) : ViewModel() {

    /**
     * Loaded always carries at least one item: the bookings, or a single NoBookings or Error
     * placeholder.
     */
    sealed class UiState {
        data class Loaded(val items: List<BookingListItem>) : UiState()

        object Empty : UiState()
    }

    private val uiStateFlow = bookingsRepository.getAccountFlow().map { result ->
        when (result) {
            is Resource.Success -> {
                // Order is kept, and isPast picks the item type: for two bookings where only the
                // first is past, the result is [PastBooking, Booking].
                val items = result.data.map { item ->
                    when {
                        item.isPast -> BookingListItem.PastBooking(item)
                        else -> BookingListItem.Booking(item)
                    }
                }
                // An empty success still yields Loaded, so the list shows the NoBookings row
                // instead of staying Empty.
                if (items.isEmpty()) {
                    UiState.Loaded(listOf(BookingListItem.NoBookings))
                } else {
                    UiState.Loaded(items)
                }
            }
            is Resource.Failure ->
                UiState.Loaded(listOf(BookingListItem.Error))
            // A null emission is treated like Loading, so the screen stays Empty until a Success
            // or Failure arrives.
            null, is Resource.Loading -> {
                UiState.Empty
            }
        }
    }

    /**
     * With Lazily, the upstream flow is collected from the first subscriber onward and stays
     * active until viewModelScope is cancelled.
     */
    val uiState: LiveData<UiState> = uiStateFlow.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        UiState.Empty
    )
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * The null start value is dropped by filterNotNull, so new observers get nothing until an
     * error is set.
     */
    private val errorMutableFlow = MutableStateFlow<Event2<ResponseError>?>(null)
    val errors: LiveData<Event2<ResponseError>> =
        errorMutableFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val calendarMutableFlow = MutableStateFlow<Event2<CalendarEvent>?>(null)
    val calendarResult: LiveData<Event2<CalendarEvent>> =
        calendarMutableFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val serviceInfoMutableFlow = MutableStateFlow<Event2<ServiceSummary>?>(null)
    val summaryResult: LiveData<Event2<ServiceSummary>> =
        serviceInfoMutableFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun cancelBooking(bookingID: String) {
        viewModelScope.launch {
            // Only failures are handled here, and each one is published as an error event; the
            // success value isn't read.
            bookingsRepository.updateEmail(bookingID)
                .onFailure { e ->
                    errorMutableFlow.value = Event2(fromThrowable(e))
                }
        }
    }

    fun onAddToCalendar(dto: BookingDto) {
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_ADD_CALENDAR)
            // Analytics is logged even when toCalendarEvent returns null, and in that case nothing
            // is published.
            dto.toCalendarEvent()?.let { calendarEvent ->
                calendarMutableFlow.value = Event2(calendarEvent)
            }
        }
    }

    fun onReschedule(summary: ServiceSummary) {
        viewModelScope.launch {
            // serviceId, pharmacyId and serviceTypeTitle must be non-null, because a null one
            // throws before the repository is called.
            bookingsRepository.addAddress(
                summary.serviceId!!,
                summary.pharmacyId!!,
                summary.serviceTypeTitle!!,
                summary.serviceName
            )
                .onSuccess { result ->
                    pharmacyAvailabilityRepository.clearAvailableDates()
                    pharmacyAvailabilityRepository.clearSelectedDate()
                    timeSlotsRepository.clearTimeSlots()
                    timeSlotsRepository.clearSelectedSlot()
                    // Only the booking id changes after a successful reschedule
                    serviceInfoMutableFlow.value = Event2(summary.copy(bookingId = result))
                }
                .onFailure { e ->
                    errorMutableFlow.value = Event2(fromThrowable(e))
                }
        }
    }

    /**
     * The result of refreshAddresses isn't read, so a failed refresh publishes no error.
     */
    fun onRefresh() {
        viewModelScope.launch {
            bookingsRepository.refreshAddresses()
        }
    }

    /**
     * The screen view is logged before refreshUserInfo runs, and a failure in that refresh
     * publishes no error.
     */
    fun onResume() {
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_MY_BOOKINGS)
            bookingsRepository.refreshUserInfo()
        }
    }
}
