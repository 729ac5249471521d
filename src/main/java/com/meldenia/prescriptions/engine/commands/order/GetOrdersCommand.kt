package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.model.orders.Order

/**
 * Retrieve a list of [Order].
 */
interface GetOrdersCommand {
    /**
     * One Result wraps the whole list, not one Result per order.
     */
    suspend fun getOrders(): Result<List<Order>>
}
