/*
 * Builds the state of a date picker. The user's pick, or else the repository's selected date, is
 * combined with the shown month and the repository's available-dates result, and the view observes
 * the outcome as LiveData. load fetches dates for a month, and setMonth and selectDate feed the
 * combined flows. onContinueClicked logs an event and stores the pick in the repository. initMonth
 * emits the stored date's month once, wrapped in an Event.
 */
package com.meldenia.prescriptions.ui.view_models.services

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.repository.AvailableDatesRepository
import com.meldenia.prescriptions.engine.repository.TimeSlotRepository
import com.meldenia.prescriptions.model.services.Date
import com.meldenia.prescriptions.model.services.ServiceSummary
import com.meldenia.prescriptions.utils.Event2 as Event
import com.meldenia.prescriptions.utils.async.ResponseError
import extensions.getSrvId
import extensions.toDate
import extensions.toMonth
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import resource.Resource
import java.time.LocalDate
import java.time.YearMonth

class ServicesDateSelectorViewModel(
    private val datesRepository: AvailableDatesRepository,
    private val timeSlotsRepository: TimeSlotRepository,
    private val analyticsProvider: AnalyticsProvider
) : ViewModel() {

    private val monthFlow = MutableStateFlow<YearMonth?>(null)
    private val selectedDateFlow = MutableStateFlow<Date?>(null)
    /**
     * A local pick from selectDate takes priority, so the repository's date shows only until the
     * user picks one. Sharing is lazy, so value stays null until stateLiveData is observed, and
     * before that onContinueClicked returns early.
     */
    private val selected: StateFlow<Date?> = combine(selectedDateFlow, datesRepository.selectedDateFlow) { date, other ->
        date ?: other
    }.stateIn(viewModelScope, SharingStarted.Lazily, null)
    private val state: Flow<ViewState?> = combine(selected, monthFlow) { date, month ->
        Pair(date, month)
    }.combine(datesRepository.availableDatesFlow) { (date, month), response ->
        when (response) {
            is Resource.Failure -> {
                // Error code -703 emits no state
                if (response.error.code == -703) {
                    // Emitting null here lets filterNotNull in stateLiveData drop the failure, so
                    // observers keep whatever state they last received.
                    null
                } else {
                    ViewState.Error(response.error)
                }
            }
            is Resource.Loading -> ViewState.Idle
            is Resource.Success -> {
                // For example, a selected date of 14/3/2024 with the month set to 2024-03 gives
                // selectedInMonth true, while a month of 2024-04 or no month gives false.
                ViewState.Loaded(
                    availableDates = response.data.map { Date(it.dayOfMonth, it.monthValue, it.year) },
                    selectedDate = date,
                    selectedInMonth = date != null && isSelectedInMonth(date, month)
                )
            }
        }
    }
    val stateLiveData: LiveData<ViewState> = state.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val initialMonthFlow = MutableStateFlow<Event<YearMonth>?>(null)
    val monthLiveData: LiveData<Event<YearMonth>> = initialMonthFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private var job: Job? = null

    fun load(summary: ServiceSummary, year: Int, month: Int, currentMonth: Int) {
        // If the month is the current one, no offset is passed (for example, month 5 with
        // currentMonth 5 gives null); any other month passes 1.
        val monthOffset = if (month == currentMonth) null else 1
        // Cancelling the previous job means only the most recent load request keeps running.
        job?.cancel()
        job = viewModelScope.launch {
            // The summary must carry a service id, because a null id throws inside this coroutine.
            val id = summary.getSrvId()!!
            datesRepository.loadAvailableDates(id, year, month, monthOffset)
        }
    }

    fun onContinueClicked() {
        val date = selected.value ?: return
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_DATE_SELECT)
            // The date is stored and time slots are cleared only when it is not already the selected
            // date.
            if (!datesRepository.isSelectedDate(date)) {
                datesRepository.selectDate(date)
                timeSlotsRepository.clearTimeSlots()
            }
        }
    }

    fun selectDate(date: LocalDate) {
        selectedDateFlow.value = date.toDate()
    }

    fun initMonth() {
        // With no stored date, nothing is emitted and monthLiveData keeps its last value.
        val month = datesRepository.getSelectedDate()?.toMonth() ?: return
        initialMonthFlow.value = Event(month)
    }

    fun setMonth(month: YearMonth) {
        monthFlow.value = month
    }

    private fun isSelectedInMonth(date: Date, month: YearMonth?): Boolean {
        // Without a known month, no date counts as inside it.
        if (month == null) return false
        return date.month == month.monthValue && date.year == month.year
    }

    sealed class ViewState {
        object Idle : ViewState()
        class Loaded(val availableDates: List<Date>, val selectedDate: Date?, val selectedInMonth: Boolean) : ViewState()
        class Error(val error: ResponseError) : ViewState()
    }
}
