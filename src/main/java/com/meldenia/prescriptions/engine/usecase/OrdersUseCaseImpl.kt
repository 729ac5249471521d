package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.engine.repository.OrdersRepository
import com.meldenia.prescriptions.model.orders.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import resource.Resource
import resource.isLoading
import resource.map

/**
 * Implementation of the Orders UseCase.
 *
 * Exposes the order stream of the data layer and a derived stream of the orders
 * that are awaiting payment.
 *
 * **Data Flow:**
 * - Listens to [OrdersRepository.observeOrders].
 * - Post-processes data (filtering by "Actionable" and sorting) before exposing it.
 *
 * @property ordersRepository The repository for orders (Data Source/Cache).
 */
class OrdersUseCaseImpl(
    private val ordersRepository: OrdersRepository,
) : OrderHistoryUseCase {

    // Expose the full list directly from the repository stream.
    private val ordersFlow: Flow<Resource<List<Order>>> =
        ordersRepository.observeOrders()

    // Filter the list to only include actionable orders (e.g. pending payment).
    // Also sort by the actionable-until time (earliest first)
    private val awaitingPaymentOrders: Flow<Resource<List<Order>>> =
        ordersRepository.observeOrders()
            .map { resource ->
                resource.map { orders ->
                    orders
                        .filter { order ->
                            order.isActionable
                        }.sortedBy {
                            // Every actionable order must carry actionableUntil, or this sort
                            // throws. Orders are sorted by epoch seconds, earliest first, and
                            // orders with equal times keep the repository's order.
                            it.actionableUntil!!.toEpochSecond()
                        }
                }
            }

    override val orders: Flow<Resource<List<Order>>> =
        ordersFlow

    override val activeOrders: Flow<Resource<List<Order>>> =
        awaitingPaymentOrders

    override suspend fun setLoading(value: Boolean) {
        // A false value still triggers a refresh, just not a forced one.
        ordersRepository.refresh(force = value)
    }

    /**
     * Loading values are not skipped here, so a Loading first emission after the refresh yields
     * null.
     */
    override suspend fun getLatestOrder(): Order? {
        // Force refresh to get the latest data
        ordersRepository.refresh(force = true)

        // Get the first emission from the ordersFlow (which maps directly to the repo stream)
        val resource = ordersFlow.first()

        return if (resource is Resource.Success) {
            // "Previous" is whichever order the repository lists first.
            resource.data.firstOrNull()
        } else {
            null
        }
    }

    /**
     * Searches the full list, not only actionable orders. It suspends until a non-loading value
     * arrives and returns null on a non-success result or when no ID matches.
     */
    override suspend fun getOrderById(orderId: String): Order? {
        // Use the main 'ordersFlow' to find orders, as 'awaitingPaymentOrders' filters out
        // non-actionable orders.
        // Wait until we have a non-loading response from the data layer.
        val resource =
            ordersFlow
                .filterNot { it.isLoading }
                .first()

        return if (resource is Resource.Success) {
            resource.data.find { it.orderId == orderId }
        } else {
            null
        }
    }
}
