package com.meldenia.prescriptions.engine.commands.order

/**
 * Cancel an order for processing.
 */
interface CancelOrderCommand {
    /**
     * Success carries no value; the Result only reports completion or failure.
     */
    suspend fun cancelOrder(orderId: String): Result<Unit>
}
