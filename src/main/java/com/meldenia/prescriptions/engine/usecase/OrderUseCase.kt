/*
 * Submits an order update and exposes the current order as a flow of nullable Event2 values.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.flow.Flow
import s3.OrderUpdate

interface OrderUseCase {
    suspend fun submitOrderUpdate(orderUpdate: OrderUpdate)
    fun getOrder(): Flow<Event2<Order>?>
}
