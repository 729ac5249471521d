package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.orders.Order
import kotlinx.coroutines.flow.Flow
import resource.Resource

interface OrderHistoryUseCase {

    suspend fun setLoading(
        loading: Boolean
    )

    fun getOrders(): Flow<Resource<List<Order>>>

    fun getActiveOrders(): Flow<Resource<List<Order>>>

    /**
     * The result is nullable, while getOrderById declares a non-null Order.
     */
    suspend fun getLatestOrder(): Order?

    suspend fun getOrderById(orderId: String): Order

}
