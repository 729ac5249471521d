/*
 * Backs an order-reject confirmation screen. loadOrderFromId fetches an order through the use
 * case, publishes Loading and then Loaded with the item names and total, and keeps the order's
 * coop order id. rejectOrder depends on that id and does nothing until a load has found an order.
 * Rejecting raises the loading flag around the delete command; on success it tells the use case to
 * set loading and emits a one-shot rejected event.
 */
package com.meldenia.prescriptions.ui.view_models.orderDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.commands.order.DeleteOrderCommand
import com.meldenia.prescriptions.engine.usecase.OrderHistoryUseCase
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.launch
import java.math.BigDecimal

class OrderDetailsConfirmationRejectViewModel(
    private val ordersUseCase: OrderHistoryUseCase,
    private val rejectOrderCommand: DeleteOrderCommand,
) : ViewModel() {
    sealed class ViewState {
        object Loading : ViewState()

        class Loaded(
            val medication: List<String>,
            val totalPrice: BigDecimal,
        ) : ViewState()
    }

    /**
     * Set only when a load finds an order; while it is null, rejectOrder returns without calling
     * anything.
     */
    private var orderId: String? = null

    private val mutableState = MutableLiveData<ViewState>()
    val state = mutableState as LiveData<ViewState>

    private val mutableLoading = MutableLiveData<Boolean>(false)
    val loading = mutableLoading as LiveData<Boolean>

    private val mutableRejected = MutableLiveData<Event2<Unit>>()
    val rejected = mutableRejected as LiveData<Event2<Unit>>

    fun loadOrderFromId(orderId: String) {
        viewModelScope.launch {
            mutableState.value = ViewState.Loading

            val getRes = ordersUseCase.getOrderById(orderId)

            // If no order is found, the state stays Loading and orderId keeps whatever value it
            // had before.
            getRes?.apply {
                // Items with a null name become empty strings, so the list has one entry per order
                // item.
                mutableState.value = ViewState.Loaded(
                    medication = orderItems.map { it.name ?: "" },
                    totalPrice = totalAmount,
                )

                // Stores coopOrderId rather than the orderId argument, and that stored value is
                // what deleteOrder receives.
                this@OrderDetailsConfirmationRejectViewModel.orderId = coopOrderId
            }
        }
    }

    fun rejectOrder() {
        viewModelScope.launch {
            val id = this@OrderDetailsConfirmationRejectViewModel.orderId ?: return@launch
            // The flag is cleared at the end whether the deletion succeeded or failed.
            mutableLoading.postValue(true)
            val res = rejectOrderCommand.deleteOrder(id)
            res.onSuccess {
                // Both of these steps run only on success; a failure only resets the loading flag.
                ordersUseCase.setLoading(true)
                mutableRejected.postValue(Event2(Unit))
            }
            mutableLoading.postValue(false)
        }
    }
}
