/*
 * Drives the confirm-booking screen for a pharmacy service. showSummary turns a ServiceSummary
 * into adapter rows and refreshes the user, while the terms and loading flags are combined into a
 * button state and merged with those rows into one LiveData State. Confirming sends either the
 * reschedule call or a new-booking update through the account repository. On success it
 * invalidates that repository, switches the services tab to My Bookings and emits a one-shot
 * confirmed event; on failure it clears loading and emits an error event.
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
import com.meldenia.prescriptions.engine.usecase.UserUseCase
import com.meldenia.prescriptions.model.services.ServiceSummary
import com.meldenia.prescriptions.model.user.User
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter.ConfirmBookingItem.CostInfoItem as CostInfo
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter.ConfirmBookingItem.CostItem
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter.ConfirmBookingItem.DateItem
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter.ConfirmBookingItem.PharmacyItem
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter.ConfirmBookingItem.ServiceDescribedItem
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter.ConfirmBookingItem.ServiceItem
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter.ConfirmBookingItem.TimeItem
import com.meldenia.prescriptions.ui.adapters.ServicesConfirmBookingAdapter.ConfirmBookingItem.TitleItem
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.utils.DateFormatter
import com.meldenia.prescriptions.utils.Event2 as Event
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.openapitools.client.models.LogEventData
import org.openapitools.client.models.PhoneAndBirthdayDTO

class ServicesConfirmBookingViewModel(
    bookingPharmacyDatesRepository: AvailableDatesRepository,
    bookingPharmacyTimeSlotsRepository: TimeSlotRepository,
    private val bookingsRepository: AccountRepository,
    private val servicesTabController: TabStateHolder<ServicesLandingViewModel.Tabs>,
    private val analyticsProvider: AnalyticsProvider,
    private val getUserUseCase: UserUseCase
) : ViewModel() {

    private val bookingPharmacyDatesRepository: AvailableDatesRepository
    private val bookingPharmacyTimeSlotsRepository: TimeSlotRepository

    private val termsRequired = MutableStateFlow(false)
    private val termsAccepted = MutableStateFlow(false)
    private val loading = MutableStateFlow(false)

    /**
     * Rows are nullable because the cost-info row is dropped to null when the price is not
     * positive.
     */
    private val adapterItems = MutableStateFlow<List<ServicesConfirmBookingAdapter.ConfirmBookingItem?>>(emptyList())

    val state: LiveData<State>
    /**
     * Loading wins over everything; otherwise the button is Disabled only when terms are neither
     * accepted nor required, so accepted=false with required=true gives Enabled.
     */
    private val buttonState = combine(
        termsAccepted, termsRequired, loading
    ) { isAccepted, isRequired, isLoading ->
        when {
            isLoading -> ButtonState.Loading
            !isAccepted && !isRequired -> ButtonState.Disabled
            else -> ButtonState.Enabled
        }
    }

    /**
     * Wrapped in Event so each confirmation or error is handled once by the observer.
     */
    private val confirmedEvent = MutableLiveData<Event<Unit>>()
    val confirmedLiveData: LiveData<Event<Unit>> = confirmedEvent

    private val errorEvent = MutableLiveData<Event<ResponseError>>()
    val errorLiveData: LiveData<Event<ResponseError>> = errorEvent

    val userLiveData = MutableLiveData<User?>()

    init {
        this.bookingPharmacyDatesRepository = bookingPharmacyDatesRepository
        this.bookingPharmacyTimeSlotsRepository = bookingPharmacyTimeSlotsRepository

        // Every input is a StateFlow with a starting value, so the first State emitted is Disabled
        // with an empty row list (loading, accepted and required all start false).
        state = buttonState.combine(adapterItems) { buttonItems, items ->
            State(buttonItems, items)
        }.asLiveData(viewModelScope.coroutineContext)
    }

    /**
     * Clears the chosen date in its repository and then the chosen time slot.
     */
    fun resetSelections() {
        bookingPharmacyDatesRepository.clearSelectedDate()
        clearTimeSlots()
    }

    fun clearTimeSlots() {
        bookingPharmacyTimeSlotsRepository.clearSelectedSlot()
    }

    fun onConfirmBasicBooking(summary: ServiceSummary, phoneAndBirthdayDTO: PhoneAndBirthdayDTO) {
        viewModelScope.launch {
            // Loading is set before the request and reset only on failure, so after a success the
            // button stays in Loading.
            loading.value = true

            // The reschedule path needs both bookingIdForReschedule and bookingId; a null in
            // either throws inside the coroutine before any request.
            val result = if (summary.isRescheduleFlow) {
                bookingsRepository.updateName(summary.bookingIdForReschedule!!, summary.bookingId!!)
            } else {
                // The analytics event is logged only for new bookings, not reschedules.
                analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_CONFIRM_BOOKING)
                bookingsRepository.updatePhoneAndBirthday(summary.bookingId!!, phoneAndBirthdayDTO)
            }
            if (result.isSuccess) {
                // Invalidated before switching tabs so the My Bookings tab reloads rather than
                // showing cached bookings.
                bookingsRepository.invalidate()
                servicesTabController.selectTab(ServicesLandingViewModel.Tabs.MY_BOOKINGS)
                confirmedEvent.value = Event(Unit)
            }
            // Runs only for a failed result, turning the throwable into a ResponseError for the
            // UI.
            result.exceptionOrNull()?.let {
                loading.value = false
                errorEvent.value = Event(ResponseErrors.fromThrowable(it))
            }
        }
    }

    /**
     * Same flow as onConfirmBasicBooking, but a new booking is completed with updateMobile and no
     * phone and birthday data.
     */
    fun onConfirmBooking(summary: ServiceSummary) {
        viewModelScope.launch {
            loading.value = true

            val result = if (summary.isRescheduleFlow) {
                bookingsRepository.updateName(summary.bookingIdForReschedule!!, summary.bookingId!!)
            } else {
                analyticsProvider.log(LogEventData.LogEvent.PHARMACY_SERVICES_CONFIRM_BOOKING)
                bookingsRepository.updateMobile(summary.bookingId!!)
            }
            if (result.isSuccess) {
                bookingsRepository.invalidate()
                servicesTabController.selectTab(ServicesLandingViewModel.Tabs.MY_BOOKINGS)
                confirmedEvent.value = Event(Unit)
            }
            result.exceptionOrNull()?.let {
                loading.value = false
                errorEvent.value = Event(ResponseErrors.fromThrowable(it))
            }
        }
    }

    fun showSummary(serviceSummary: ServiceSummary) {
        // Terms are required only when rescheduling.
        termsRequired.value = serviceSummary.isRescheduleFlow

        // Every summary field except serviceName must be non-null, or the matching !! throws.
        val items = listOf(
            TitleItem,
            serviceSummary.serviceName?.let {
                // With a serviceName the described row is used, with one trailing asterisk
                // removed, e.g. "Flu*" becomes "Flu"; without one, only the type title is shown.
                ServiceDescribedItem(serviceSummary.serviceTypeTitle!!, it.removeSuffix("*"))
            } ?: ServiceItem(serviceSummary.serviceTypeTitle!!),
            PharmacyItem(serviceSummary.pharmacyName!!, serviceSummary.contactInfo!!),
            DateItem(serviceSummary.date!!.let { date ->
                val localDate = LocalDate.of(date.year, date.month, date.day)
                DateFormatter.formatDate(localDate)
            }),
            TimeItem(serviceSummary.time!!.summaryText),
            CostItem(serviceSummary.price!!),
            CostInfo.takeIf { serviceSummary.price > 0.0 }
        )
        adapterItems.value = items
        // The user is refreshed each time a summary is shown.
        loadUser()
    }

    private fun loadUser() {
        viewModelScope.launch {
            // A failed refresh is ignored, leaving userLiveData at its previous value.
            getUserUseCase.refreshUser().onSuccess { user ->
                userLiveData.value = user
            }
        }
    }

    fun setTermsAccepted(isChecked: Boolean) {
        termsAccepted.value = isChecked
    }

    /**
     * Button appearance derived in buttonState from the loading, terms-accepted and terms-required
     * flags.
     */
    sealed class ButtonState {
        object Loading : ButtonState()
        object Enabled : ButtonState()
        object Disabled : ButtonState()
    }

    /**
     * Single snapshot the screen renders: the button state plus the rows for the adapter.
     */
    data class State(
        val buttonState: ButtonState,
        val adapterItems: List<ServicesConfirmBookingAdapter.ConfirmBookingItem?>,
    )
}
