/*
 * Order history access: Resource flows of all orders and of active orders, a loading toggle, and
 * suspending lookups of the latest order or one by its String id.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.orders.Order
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface OrderHistoryUseCase {

    suspend fun setLoading(
        loading: Boolean
    )

    val orders: Flow<Resource<List<Order>>>

    val activeOrders: Flow<Resource<List<Order>>>

    /**
     * The result is nullable, like getOrderById's.
     */
    suspend fun getLatestOrder(): Order?

    suspend fun getOrderById(orderId: String): Order?

}
