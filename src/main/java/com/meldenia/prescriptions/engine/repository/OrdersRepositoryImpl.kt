/*
 * Caches the order list in a state flow with the same load rules as the linked-patient cache, but
 * stores successes with a medium lifetime. Cancelling an order calls its command without touching
 * the cached list. Observers therefore see the change only after a forced refresh, or after
 * invalidate followed by a refresh.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.order.CancelOrderCommand
import com.meldenia.prescriptions.engine.commands.order.GetOrdersCommand
import com.meldenia.prescriptions.engine.util.CacheExpirationHandler
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import resource.Resource

class OrdersRepositoryImpl(
    private val getOrdersCommand: GetOrdersCommand,
    private val deleteOrderReminderCommand: CancelOrderCommand,
    private val cacheExpirationHandler: CacheExpirationHandler,
) : OrdersRepository {
    private val _state = MutableStateFlow<Resource<List<Order>>?>(null)
    override fun observeOrders(): Flow<Resource<List<Order>>> = _state.filterNotNull()

    override suspend fun refresh(force: Boolean) {
        // The current value is read once, so the expiry check and the decision to skip use the
        // same snapshot.
        val cachedData = _state.value
        val isExpired = cacheExpirationHandler.isExpired(cachedData)

        if (!force && !isExpired) return

        _state.value = Resource.Loading()

        getOrdersCommand.getOrders()
            .onSuccess { data ->
                val ttl = cacheExpirationHandler.getLifetimeSeconds(CacheExpirationHandler.CacheDuration.Medium)
                // The lifetime is stored with the data; isExpired uses it on a later non-forced
                // refresh to decide whether to fetch again.
                _state.value = Resource.Success(data, ttl)
            }
            .onFailure { error ->
                _state.value = Resource.Failure(ResponseErrors.fromThrowable(error))
            }
    }

    override suspend fun cancelOrder(orderId: String) {
        // The cached list is left as it is, so a cancelled order may still appear until the next
        // fetch.
        deleteOrderReminderCommand.cancelOrder(orderId)
    }

    override fun invalidate() {
        // Observers are not told of the reset, because null is filtered out of what they receive.
        _state.value = null
    }
}
