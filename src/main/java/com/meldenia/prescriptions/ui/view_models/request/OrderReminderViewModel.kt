/*
 * Backs an order reminder screen: it loads one order, either by id or the latest one, into adapter
 * items, tracks the chosen reminder date and notification options, and creates a booking when the
 * user continues. Screen state, selected date, validity, finish and error signals are each held in
 * a MutableStateFlow and exposed as LiveData tied to viewModelScope. onViewCreated must run first,
 * because it stores the order id that onContinueClicked passes to createBooking. The finish signal
 * fires only when a finish has been requested and the busy flag is off.
 */
package com.meldenia.prescriptions.ui.view_models.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.order.OrderReminderSettings
import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider
import com.meldenia.prescriptions.engine.usecase.BookingsUseCase
import com.meldenia.prescriptions.engine.usecase.OrderHistoryUseCase
import com.meldenia.prescriptions.ui.adapters.OrderReminderAdapter
import com.meldenia.prescriptions.ui.adapters.OrderReminderAdapter.OrderReminderItem
import com.meldenia.prescriptions.utils.Event2
import com.meldenia.prescriptions.utils.UtcClock
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import com.meldenia.prescriptions.utils.weeksBetween
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.LogEventData
import java.time.LocalDate

class OrderReminderViewModel(
    private val timeProvider: UtcClock,
    private val ordersUseCase: OrderHistoryUseCase,
    private val orderRemindersUseCase: BookingsUseCase,
    private val analyticsProvider: AnalyticsProvider,
) : ViewModel() {

    /**
     * Stays Initial until an order is loaded, and stays Initial if no order is found.
     */
    sealed class ViewState {
        object Initial : ViewState()
        data class Loaded(
            val adapterItems: List<OrderReminderAdapter.OrderReminderItem>,
            val todayDate: LocalDate
        ) : ViewState()
    }

    /**
     * weeksUntil is stored alongside the date so both are emitted together through selectedDate.
     */
    data class SelectedDate(
        val localDate: LocalDate,
        val weeksUntil: Int
    )

    private val stateFlow = MutableStateFlow<ViewState>(ViewState.Initial)
    val state = stateFlow.asLiveData(viewModelScope.coroutineContext)

    /**
     * Computed during construction, so the first selectedDate value is always four weeks from
     * today.
     */
    private val selectedDateFlow = MutableStateFlow(defaultSelectedDate())
    val selectedDate = selectedDateFlow.asLiveData(viewModelScope.coroutineContext)

    private val selectionInvalidFlow = MutableStateFlow(false)

    val selectionInvalid = selectionInvalidFlow.asLiveData(viewModelScope.coroutineContext)

    private val selectionMissingFlow = MutableStateFlow(false)
    private val busyFlow = MutableStateFlow(false)
    /**
     * Emits null unless a finish was requested and the screen is not busy. filterNotNull below
     * drops the nulls, so a finish requested while busy waits until hideBusy clears the flag.
     */
    private val _finishEvent = combine(selectionMissingFlow, busyFlow) { selection, busy ->
        Event2(Unit).takeIf { selection && !busy }
    }

    val finishEvent = _finishEvent.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    private val errorsFlow = MutableStateFlow<Event2<ResponseError>?>(null)

    val errors = errorsFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    /**
     * Both channels start enabled. Null means no options are selected.
     */
    private var selectedOptions: OrderReminderSettings? = OrderReminderSettings(true, true)
    /**
     * Null until onViewCreated loads an order.
     */
    private var orderId: String? = null

    fun onContinueClicked() {
        val emitErrors = {
            selectionMissingFlow.value = true
        }
        // Without any selected options the screen finishes straight away
        val options = selectedOptions ?: return emitErrors()

        viewModelScope.launch {
            // The reminder keeps the current time of day and offset. For example, at 09:30+01:00
            // now, the booking is for 09:30+01:00 on the selected date.
            val timeOfReminder = timeProvider.offsetDateTimeNow().toOffsetTime()
            val localDateTime = selectedDateFlow.value.localDate.atTime(timeOfReminder)

            orderRemindersUseCase.createBooking(
                orderId = orderId,
                time = localDateTime,
                notifyByEmail = options.emailsEnabled,
                notifyByNotification = options.pushNotificationsEnabled
            ).onSuccess {
                // A successful booking requests a finish through the same flow used when options
                // are missing.
                selectionMissingFlow.value = true
            }.onFailure { errorsFlow.value = Event2(ResponseErrors.fromThrowable(it)) }
        }
    }

    fun onDateSelected(localDate: LocalDate) {
        // The week count comes from today to the chosen date and is stored next to it.
        val weeksUntil = timeProvider.dateNow().weeksBetween(localDate).toInt()
        selectedDateFlow.value = SelectedDate(localDate, weeksUntil)
    }

    fun updateSelection(options: OrderReminderSettings?) {
        selectedOptions = options
        // The selection is flagged invalid only for non-null options with both channels off. For
        // example, (false, false) is invalid, (true, false) is valid, and null is not flagged but
        // makes continue finish without a booking.
        selectionInvalidFlow.value = options != null &&
                !(options.emailsEnabled || options.pushNotificationsEnabled)
    }

    /**
     * Fallback date of four weeks ahead, used until the user picks one.
     */
    private fun defaultSelectedDate(): SelectedDate {
        val iso4weeksFromNow = timeProvider.dateNow().plusWeeks(4)
        return SelectedDate(iso4weeksFromNow, 4)
    }

    /**
     * Always logs the success event first. It then adds one fulfilment event for each of the three
     * known delivery types, and nothing more for null or other types.
     */
    private fun orderSuccessAnalytics(deliveryType: Fulfillment.DeliveryType?) {
        viewModelScope.launch {
            analyticsProvider.log(LogEventData.LogEvent.ORDER_MEDICATION_SUCCESS)
            when (deliveryType) {
                Fulfillment.DeliveryType.collectFromPharmacy -> {
                    analyticsProvider.log(LogEventData.LogEvent.FULFILMENT_COLLECTION)
                }
                Fulfillment.DeliveryType.homeDelivery -> {
                    analyticsProvider.log(LogEventData.LogEvent.FULFILMENT_HOME_DELIVERY)
                }
                Fulfillment.DeliveryType.pharmacyDelivery -> {
                    analyticsProvider.log(LogEventData.LogEvent.FULFILMENT_PHARMACY_DELIVERY)
                }
                else -> {}
            }
        }
    }

    fun hideBusy() {
        busyFlow.value = false
    }

    fun showBusy() {
        busyFlow.value = true
    }

    /**
     * The list is built in order: an optional success message, then the title, then one row per
     * order item. The result is published once, with today's date.
     */
    fun onViewCreated(orderId: String?) {
        viewModelScope.launch {
            val viewItems = mutableListOf<OrderReminderItem>()
            // A given order id loads that order; otherwise the latest order is shown with a success message
            val order = (if (orderId != null) {
                ordersUseCase.getOrderById(orderId)
            } else {
                ordersUseCase.getLatestOrder()?.also {
                    val deliveryType = it.fulfillment.deliveryType
                    if (deliveryType == Fulfillment.DeliveryType.collectFromPharmacy) {
                        // Only collection orders show the pharmacy name. Every other delivery type
                        // shows a message without a name.
                        viewItems += OrderReminderItem.SuccessMessage(it.fulfillment.pharmacyName)
                    } else {
                        viewItems += OrderReminderItem.SuccessMessage(null)
                    }
                    orderSuccessAnalytics(deliveryType)
                }
            }) ?: return@launch

            this@OrderReminderViewModel.orderId = order.orderId
            viewItems += OrderReminderItem.MedicationTitleItem
            for (item in order.orderItems) {
                // Items without a name are shown as an empty string.
                viewItems += OrderReminderItem.Medication((item.name ?: ""))
            }
            stateFlow.value = ViewState.Loaded(viewItems, timeProvider.dateNow())
        }
    }
}
