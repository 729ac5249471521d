/*
 * Declares a suspending delete by order id returning Result<Unit>.
 */
package com.meldenia.prescriptions.engine.commands.order

/**
 * Delete an order.
 */
interface DeleteOrderCommand {
    suspend fun deleteOrder(orderId: String): Result<Unit>
}
