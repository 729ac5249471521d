/*
 * Declares a suspending lookup of an OrderResponse by order id.
 */
package com.meldenia.prescriptions.engine.commands.order

import org.openapitools.client.models.OrderResponse

/**
 * Retrieve an [OrderResponse]
 */
interface OrderConfirmationCommand {
    suspend fun execute(orderId: String): Result<OrderResponse>
}
