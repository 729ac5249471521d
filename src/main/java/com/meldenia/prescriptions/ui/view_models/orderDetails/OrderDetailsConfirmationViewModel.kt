/*
 * Backs an order confirmation screen that loads an order and lets the user accept it.
 * loadFromOrderId caches the order in the order field and, when it has at least one status,
 * publishes Accepted with a formatted date, the item names, the total and the first status.
 * acceptOrder reads that cached order: it needs a coop order id and the user's address list,
 * matches the order's fulfillment address against that list, and passes the id, item names, total
 * and matched address to the request builder. Only after that call returns does it emit a one-shot
 * accepted event.
 */
package com.meldenia.prescriptions.ui.view_models.orderDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.requestbuilder.RequestBuilder
import com.meldenia.prescriptions.engine.usecase.OrderHistoryUseCase
import com.meldenia.prescriptions.engine.usecase.UserAddressListUseCase
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.model.orders.OrderStatus
import com.meldenia.prescriptions.utils.AddressResolver
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.time.format.DateTimeFormatter

class OrderDetailsConfirmationViewModel(
    private val ordersUseCase: OrderHistoryUseCase,
    private val requestBuilder: RequestBuilder,
    private val getUserAddressesUseCase: UserAddressListUseCase,
    private val addressMatcher: AddressResolver,
) : ViewModel() {
    sealed class ViewState {
        object Loading : ViewState()

        class Accepted(
            val id: String,
            val date: String,
            val medication: List<String>,
            val totalCost: BigDecimal,
            val orderStatus: OrderStatus,
        ) : ViewState()
    }

    /**
     * Written by loadFromOrderId; requireOrder throws if it is read while this is still null.
     */
    private var order: Order? = null

    private val mutableState = MutableLiveData<ViewState>(ViewState.Loading)
    val state = mutableState as LiveData<ViewState>

    private val mutableAccepted = MutableLiveData<Event2<Unit>>()
    val accepted = mutableAccepted as LiveData<Event2<Unit>>

    /**
     * Called only after the order has been checked for null, in the load branch and through the
     * coopOrderId check in acceptOrder.
     */
    private fun requireOrder() = order!!

    fun loadFromOrderId(orderId: String) {
        viewModelScope.launch {
            mutableState.value = ViewState.Loading
            // A missing order leaves the state at Loading and publishes no error.
            order = ordersUseCase.getOrderById(orderId)

            if (order != null) {
                // Gives the full weekday, the day without padding, the full month name and a
                // four-digit year, in the default locale.
                val formattedDate = requireOrder().dateRequested.format(DateTimeFormatter.ofPattern("EEEE d MMMM yyyy"))
                // A null or empty status list returns here, so the screen stays on Loading.
                val status = requireOrder().orderStatus?.firstOrNull() ?: return@launch
                mutableState.value = ViewState.Accepted(
                    requireOrder().orderId,
                    formattedDate,
                    requireOrder().orderItems.map { it.name ?: "" },
                    requireOrder().totalAmount,
                    status,
                )
            }
        }
    }

    fun acceptOrder() {
        viewModelScope.launch {
            val id = order?.coopOrderId ?: return@launch

            // If fetching addresses fails, acceptance stops here and no event is emitted.
            val addresses = getUserAddressesUseCase.getUserAddresses().getOrNull() ?: return@launch

            val address = addressMatcher.resolveAddress(
                requireOrder().fulfillment.address,
                addresses,
            )

            requestBuilder.setupManualPaymentConfirmation(
                id,
                requireOrder().orderItems.map { it.name ?: "" },
                requireOrder().totalAmount,
                address,
            )

            // Emitted only after the manual payment confirmation has been set up.
            mutableAccepted.value = Event2(Unit)
        }
    }
}
