/*
 * Turns orders into pending reminders by dropping orders without a reminder and reminders already
 * sent, then sorting by date, earliest first.
 */
package com.meldenia.prescriptions.engine.usecase

import app.reminder.Reminder
import app.reminder.isSent
import com.meldenia.prescriptions.model.orders.Order

internal object SortedReminders : (List<Order>) -> List<Reminder> {

    override fun invoke(data: List<Order>): List<Reminder> {
        return data.mapNotNull { it.reminder }
            .filter { it.isSent().not() }
            .sortedWith(ReminderComparator())
    }

    class ReminderComparator: Comparator<Reminder> {
        override fun compare(
            o1: Reminder,
            o2: Reminder
        ): Int {
            // Orders by date ascending; because sortedWith is stable, reminders with equal dates
            // keep their order-list sequence.
            return compareValues(o1.date, o2.date)
        }
    }

}
