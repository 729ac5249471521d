/*
 * Builds the state for a screen where the user picks a time slot for a service, and books the
 * chosen slot. The slot list comes from the time-slot repository's flow and is regrouped into
 * header and slot items by hour. It is combined with the current selection and a button-loading
 * flag into one State, which is exposed as LiveData. The view should call onViewCreated first so
 * that slots load. Taps go through onTimeSlotClicked, and onContinueClicked then confirms the
 * selection, sending results and errors out as one-shot Event2 values.
 */
package com.meldenia.prescriptions.ui.view_models.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.repository.AccountRepository
import com.meldenia.prescriptions.engine.repository.AvailableDatesRepository
import com.meldenia.prescriptions.engine.repository.TimeSlotRepository
import com.meldenia.prescriptions.model.services.ServiceSummary
import com.meldenia.prescriptions.model.services.TimeSlotDTO
import com.meldenia.prescriptions.ui.adapters.ServicesTimeSelectorAdapter
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import extensions.idOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import resource.Resource

class ServicesTimeSelectorViewModel(
    private val timeSlotsRepository: TimeSlotRepository,
    private val bookingsRepository: AccountRepository,
    private val datesRepository: AvailableDatesRepository,
    private val analyticsProvider: AnalyticsProvider
) : ViewModel() {

    // Whether the button shows a loading indicator while a booking is in progress
    private val buttonIsLoading = MutableStateFlow(false)

    /**
     * Holds the slot tapped on this screen. It stays null until onTimeSlotClicked emits one, and
     * it wins over the repository's selection.
     */
    private val selectedSlotFlow = MutableStateFlow<TimeSlotDTO?>(null)

    /**
     * Prefers the local pick and falls back to the repository's. For example, local null with
     * repository slot A gives A, while local B with repository A gives B. Eager sharing keeps
     * value current for onContinueClicked even when nothing observes the state.
     */
    private val selected =
        combine(
            selectedSlotFlow,
            timeSlotsRepository.getSelectedSlotFlow()
        ) { fromModel, fromRepository  ->
            fromModel ?: fromRepository
        }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )

    // Combine the selected slot, the time slots and the loading flag into the state of the ViewModel
    private val stateFlow: Flow<State> =
        combine(
            selected.combine(timeSlotsRepository.getTimeSlotsFlow()) { selected, timeSlots ->
                Pair(selected, timeSlots)
            },
            buttonIsLoading,
        ) { pair, isLoading ->
            val (selected, timeSlotsState) = pair

            // Each emission of the slot resource, the selection or the loading flag re-runs this
            // mapping.
            when (timeSlotsState) {
                is Resource.Failure -> {
                    // Report the failure through the error event
                    mutableErrorEvent.value = Event2(timeSlotsState.error)

                    State(TimeSlotState.Loading, false)
                }
                is Resource.Loading -> {
                    // Show a single spinner item while the time slots load
                    State(
                        TimeSlotState.Error(listOf(ServicesTimeSelectorAdapter.Item.SpinnerItem)),
                        false
                    )
                }
                is Resource.Success -> {
                    val slots = timeSlotsState.data

                    // No slots available
                    if (slots.isEmpty()) {
                        // The Empty state always has the button-loading flag set to false,
                        // whatever the flag holds.
                        State(TimeSlotState.Empty, false)
                    } else {
                        // Restructure the data into a list of items grouped by hour. Each item is either a header or a time slot
                        val list = mutableListOf<ServicesTimeSelectorAdapter.Item>()
                        // Scans hours 0 through 24 inclusive, so a slot whose startHour falls
                        // outside that range never appears. Within an hour, slots keep the
                        // repository's order.
                        for (hour in 0..24) {
                            val hourTimeSlots = slots.filter { it.startHour == hour }
                            if (hourTimeSlots.isNotEmpty()) {
                                // The header text comes from the first slot of the hour. For
                                // example, slots at 9:00 and 9:30 produce one header followed by
                                // two TimeSlot items.
                                list.add(ServicesTimeSelectorAdapter.Item.Header(hourTimeSlots[0].hourHeaderText))
                                list.addAll(hourTimeSlots.map { ServicesTimeSelectorAdapter.Item.TimeSlot(it) })
                            }
                        }

                        // Only the Loaded state carries the current selection and the real loading
                        // flag.
                        State(TimeSlotState.Loaded(list, selected), isLoading)
                    }
                }
            }
        }

    /**
     * Emits the chosen time slot once it has been confirmed
     */
    private val mutableSlotEvent = MutableLiveData<Event2<TimeSlotDTO>>()
    val slotEvent: LiveData<Event2<TimeSlotDTO>>
        get() = mutableSlotEvent

    /**
     * Fed from two places: the state mapping when the slot resource fails, and onContinueClicked
     * when the booking call fails.
     */
    private val mutableErrorEvent = MutableLiveData<Event2<ResponseError>>()
    val errorEvent: LiveData<Event2<ResponseError>>
        get() = mutableErrorEvent

    /**
     * The state of the time slot list and the button
     */
    val state: LiveData<State> = stateFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Books the selected time slot for the given service
     */
    fun onContinueClicked(summary: ServiceSummary) {
        // if no time slot selected, return
        val slotSelected = selected.value ?: return

        viewModelScope.launch {

            // Log the time selection
            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_TIME_SELECT)

            // When the repository reports the slot as available, the event fires at once and the
            // account repository is not called. Otherwise the slot is selected, the button shows
            // loading and updateBirthday runs.
            if (timeSlotsRepository.isSlotAvailable(slotSelected)) {
                mutableSlotEvent.value = Event2(slotSelected)
            } else {
                timeSlotsRepository.selectSlot(slotSelected)

                buttonIsLoading.value = true

                // Requires summary.idOf and summary.date to be non-null; a null value throws here.
                val result = bookingsRepository.updateBirthday(summary.idOf!!, summary.date!!, slotSelected.slot)

                // On success the confirmed slot goes out as an event. On failure, the line below
                // turns the exception into a ResponseError event instead.
                if (result.isSuccess) {
                    mutableSlotEvent.value = Event2(slotSelected)
                }

                result.exceptionOrNull()?.let {
                    mutableErrorEvent.value = Event2(ResponseErrors.fromThrowable(it))
                }

                // Clearing the flag makes the combined state emit again with the button back to
                // normal.
                buttonIsLoading.value = false
            }
        }
    }

    /**
     * Emitting a new slot re-runs both combines, so the next Loaded state carries the new
     * selection.
     */
    fun onTimeSlotClicked(selected: TimeSlotDTO) {
        viewModelScope.launch {
            selectedSlotFlow.emit(selected)
        }
    }

    /**
     * Clears any loading flag left over from an earlier visit. Loaded slots arrive through
     * getTimeSlotsFlow, not through a return value.
     */
    fun onViewCreated(summary: ServiceSummary) {
        buttonIsLoading.value = false
        viewModelScope.launch {
            timeSlotsRepository.loadTimeSlots(summary.idOf!!, summary.date!!)
        }
    }

    fun refreshDates() {
        datesRepository.clearSelectedDate()
    }

    /**
     * This ViewModel's state class, to be consumed by the view
     */
    data class State(
        val timeSlotState: TimeSlotState,
        val buttonIsLoading: Boolean
    )

    /**
     * Loading and Empty carry no items. Loaded and Error carry the adapter items to display.
     */
    sealed class TimeSlotState {
        object Loading : TimeSlotState()
        class Loaded(val items: List<ServicesTimeSelectorAdapter.Item>, val selectedSlot: TimeSlotDTO?) : TimeSlotState()
        class Error(val items: List<ServicesTimeSelectorAdapter.Item>) : TimeSlotState()
        object Empty : TimeSlotState()
    }
}
