/*
 * Returns the first order from the first settled (Success or Failure) emission of the orders flow,
 * skipping Loading. A Failure becomes a failed result, while a successful empty list becomes a
 * successful null.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.OrdersRepository
import com.meldenia.prescriptions.model.orders.Order
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import resource.Resource

class GetPreviousOrderUseCaseImpl(
    private val ordersRepository: OrdersRepository
) : OrderUseCase2 {

    /**
     * The chosen order is list position 0 as supplied by the repository, with no filtering by
     * status or date.
     */
    override suspend fun getOrder(): Result<Order?> =
            ordersRepository
                .observeOrders()
                .mapNotNull { resource ->
                    when (resource) {
                        is Resource.Success -> Result.success(resource.data)
                        is Resource.Failure -> Result.failure(resource.error)
                        is Resource.Loading -> null
                    }
                }
                .first() // waits here until Success or Failure arrives
                .fold(
                    onSuccess = { orders ->
                        val confirmedOrder = when{
                            // An empty list counts as success with no order, unlike
                            // GetOrderDetailsUseCaseImpl, which fails when nothing matches.
                            orders.isEmpty() -> null
                            else -> orders.first()
                        }
                        Result.success(confirmedOrder)
                    },
                    onFailure = { Result.failure(it) }
                )
}
