/*
 * Declares orders with forced or normal refresh, a Resource-wrapped list Flow, suspend
 * cancellation by order id, and invalidate.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.model.orders.Order
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface OrdersRepository {
    suspend fun refresh(force: Boolean)

    fun observeOrders(): Flow<Resource<List<Order>>>

    suspend fun cancelOrder(orderId: String)

    fun invalidate()
}
