/*
 * Declares a suspending schedule update that takes a nullable order id, a date-time, and reminder
 * and enabled flags.
 */
package com.meldenia.prescriptions.engine.commands.order

import java.time.OffsetDateTime

/**
 * Update an order schedule
 */
interface UpdateOrderScheduleCommand {
    suspend fun execute(
        orderId: String?,
        dateTime: OffsetDateTime,
        reminder: Boolean,
        enabled: Boolean,
    ): Result<Unit>
}
