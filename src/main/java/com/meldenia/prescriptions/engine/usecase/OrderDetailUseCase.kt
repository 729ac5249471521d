/*
 * Contract for fetching the details of one order by its id.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.orders.OrderDetail

interface OrderDetailUseCase {
    suspend fun getOrderDetail(orderId: String): Result<OrderDetail>
}
