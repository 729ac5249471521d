/*
 * Declares a suspending fetch of an OrderResponse for an order id, wrapped in Result.
 */
package com.meldenia.prescriptions.engine.commands.order

import org.openapitools.client.models.OrderResponse

/**
 * Retrieve an [OrderResponse]
 */
interface RequestOrderConfirmationCommand {
    suspend fun execute(orderId: String): Result<OrderResponse>
}
