/*
 * Looks up one order's detail from the orders flow without triggering a refresh. It collects the
 * flow until the first Success or Failure arrives, skipping Loading. A Success list is searched
 * for the requested ID and the match converted with createOrderDetail, while a Failure is passed
 * through unchanged.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.OrdersRepository
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.orders.OrderDetail
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import resource.Resource

/**
 * Fetches a single order from the orders list by ID.
 */
class GetOrderDetailsUseCaseImpl(
    private val ordersRepository: OrdersRepository
) : OrderDetailUseCase {

    /**
     * Suspends until the repository emits a settled resource, so a flow that only ever emits
     * Loading never returns.
     */
    override suspend fun getOrderDetail(orderId: String): Result<OrderDetail> {
            val result = ordersRepository
                .observeOrders()
                .mapNotNull { resource ->
                    when (resource) {
                        is Resource.Success -> Result.success(resource.data)
                        is Resource.Failure -> Result.failure(resource.error)
                        is Resource.Loading -> null
                    }
                }
                .first() // waits here until Success or Failure arrives

            // If several orders share the ID, the first in list order wins.
            return result.fold(
                onSuccess = { orders ->
                    val order = orders.firstOrNull { it.orderId == orderId }
                    if (order != null) {
                        Result.success(order.createOrderDetail())
                    } else {
                        // An empty list or no matching ID is reported with the generic
                        // EngineError.Unknown.error, not a dedicated not-found error.
                        Result.failure(EngineError.Unknown.error)
                    }
                },
                onFailure = { Result.failure(it) }
            )
        }
}
