/*
 * Exposes order reminders as bookings by mapping each repository emission through SortedReminders
 * inside its Resource wrapper. Creating goes through the schedule command, and updating cancels
 * the order; both are followed by a forced repository refresh.
 */
package com.meldenia.prescriptions.engine.usecase

import resource.Resource
import resource.map
import app.reminder.Reminder
import com.meldenia.prescriptions.engine.commands.order.UpdateOrderScheduleCommand
import com.meldenia.prescriptions.engine.repository.OrdersRepository
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class OrderRemindersUseCaseImpl(
    private val ordersRepository: OrdersRepository,
    private val createOrderReminderCommand: UpdateOrderScheduleCommand
) : BookingsUseCase {
    override fun getBookings(): Flow<Resource<List<Reminder>>> = ordersRepository.observeOrders()
        .map { it.map(SortedReminders) }

    override suspend fun createBooking(
        orderId: String?,
        date: OffsetDateTime,
        repeat: Boolean,
        notify: Boolean
    ): Result<Unit> {
        val result = createOrderReminderCommand.execute(orderId, date, repeat, notify)
        // The refresh runs only when the command succeeded. A failed Result is returned unchanged
        // without touching the repository.
        if (result.isSuccess) {
            ordersRepository.refresh(force = true)
        }
        return result
    }

    override suspend fun updateBooking(reminder: Reminder) {
        // The reminder id is passed to cancelOrder as an order id, and nothing is reported back to
        // the caller.
        ordersRepository.cancelOrder(reminder.id)
        ordersRepository.refresh(force = true)
    }

    override suspend fun refresh() {
        // A plain refresh is not forced, unlike the ones after writes.
        ordersRepository.refresh(false)
    }

}
