/*
 * Models a reminder taken from an OrderResponse: its date, id and status plus the order items'
 * names.
 */
package app.reminder

import org.openapitools.client.models.OrderResponse
import java.time.LocalDate

data class Reminder(
    val date: LocalDate,
    val id: String,
    val medication: List<String>,
    val status: String
) {
    companion object {
        fun fromOrder(order: OrderResponse): Reminder? {
            // Any missing piece of the reminder makes the whole conversion yield null.
            val reminder = order.reminder ?: return null

            val reminderDate = reminder.reminderDate ?: return null
            val id = reminder.id ?: return null
            val status = reminder.status ?: return null

            // Items without a name are skipped, so medication may be empty.
            val medication = order.orderItems.mapNotNull { item -> item.name }
            val date = reminderDate.toLocalDate()

            return Reminder(
                date = date,
                id = id,
                medication = medication,
                status = status
            )
        }
    }
}
