/*
 * Turns the use case's bookings stream into UI states for a reminder list and exposes them as
 * LiveData. Each Resource maps to Loading, Error or Loaded. Collection starts when the view model
 * is built and runs in viewModelScope. onViewCreated asks the use case to refresh, and
 * onCancelConfirmedClick passes a reminder to updateBooking; neither checks the result here.
 */
package com.meldenia.prescriptions.ui.view_models.reminders

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import resource.Resource
import com.meldenia.prescriptions.engine.usecase.BookingsUseCase
import com.meldenia.prescriptions.ui.adapters.OrderReminderManagementAdapter
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.reminder.Reminder

class OrderReminderManagementViewModel(private val orderRemindersUseCase: BookingsUseCase) : ViewModel() {
    private val states = orderRemindersUseCase.getBookings().map { result ->
        when (result) {
            is Resource.Failure -> UiState.Error(error = result.error)
            is Resource.Loading -> UiState.Loading
            is Resource.Success -> UiState.Loaded(items = when {
                // An empty success still becomes Loaded, holding one EmptyItem, so a Loaded list
                // always has at least one item.
                result.data.isEmpty() -> {
                    listOf(OrderReminderManagementAdapter.OrderReminderManagementItem.EmptyItem)
                }
                else -> result.data.map { reminder ->
                    OrderReminderManagementAdapter.OrderReminderManagementItem.ReminderItem(reminder)
                }
            })
        }
    }

    /**
     * Eagerly starts collecting even with no observer, and observers see Loading until the use
     * case first emits.
     */
    val liveState = states.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = UiState.Loading
    ).asLiveData(viewModelScope.coroutineContext)

    /**
     * Any change from updateBooking reaches the UI only if getBookings emits it.
     */
    fun onCancelConfirmedClick(reminder: Reminder) {
        viewModelScope.launch {
            orderRemindersUseCase.updateBooking(reminder)
        }
    }

    fun onViewCreated() {
        viewModelScope.launch {
            orderRemindersUseCase.refresh()
        }
    }

    sealed class UiState {
        object Loading : UiState()

        data class Loaded(
            val items: List<OrderReminderManagementAdapter.OrderReminderManagementItem>
        ) : UiState()

        data class Error(val error: ResponseError) : UiState()
    }
}
