/*
 * Contract for fetching the current order, where a successful Result may hold null.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.orders.Order

interface OrderUseCase2 {
    suspend fun getOrder(): Result<Order?>
}
