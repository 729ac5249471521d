/*
 * Builds the home orders screen's state by merging the linked patient's profile flow with the
 * order history flow into a UiState. While either input is loading, it shows Loading. Once the
 * profile has loaded, it shows either a header followed by one row per order, or a single
 * no-content item with the patient's first name. The result is exposed as LiveData tied to
 * viewModelScope, and tab selection and refresh are forwarded to the injected collaborators inside
 * coroutines.
 */
package com.meldenia.prescriptions.ui.view_models.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.meldenia.prescriptions.engine.usecase.OrderHistoryUseCase
import com.meldenia.prescriptions.engine.usecase.SignupAndProfileUseCase
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.utils.async.ResponseError
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import resource.Resource

class HomeOrdersViewModel(
    linkedPatientUseCase: SignupAndProfileUseCase,
    private val ordersUseCase: OrderHistoryUseCase,
    private val selectedTabController: TabStateHolder<MedicationViewModel.Tabs>
) : ViewModel() {

    /**
     * combine emits only after both flows have produced a value, and then recomputes on every
     * later emission from either one.
     */
    private val stateFlow = combine(
        linkedPatientUseCase.getProfile(),
        ordersUseCase.orders
    ) { patientState, ordersState ->
        when (patientState) {
            is Resource.Success -> {
                val patient = patientState.data
                // A loading orders state returns Loading from the whole lambda. A failed orders
                // state counts as no orders, so the user sees the no-content item instead of an
                // error.
                val orders = when (ordersState) {
                    is Resource.Success -> ordersState.data
                    is Resource.Loading -> return@combine UiState.Loading
                    is Resource.Failure -> emptyList<Order>()
                }
                if (orders.isEmpty()) {
                    UiState.Ready(
                        listOf(ListItem.NoContentDialog(patient.info.firstName))
                    )
                } else {
                    // For example, two orders give [Header, OrderItem, OrderItem], so the header
                    // appears only when at least one order exists.
                    val items = listOf(ListItem.Header) + orders.map { ListItem.OrderItem(it) }
                    UiState.Ready(items = items)
                }
            }
            is Resource.Loading -> UiState.Loading
            // A failed patient lookup emits nothing; the null is filtered out below.
            is Resource.Failure -> null
        }
    }

    /**
     * Because nulls are dropped, a profile failure leaves observers holding whatever state was
     * emitted before it.
     */
    val state: LiveData<UiState> = stateFlow.filterNotNull().asLiveData(viewModelScope.coroutineContext)

    fun setMedicationTab(tab: MedicationViewModel.Tabs) {
        viewModelScope.launch {
            selectedTabController.selectTab(tab)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            ordersUseCase.setLoading(true)
        }
    }

    sealed class UiState {
        object Loading : UiState()
        data class Ready(val items: List<ListItem>) : UiState()
        data class Error(val error: ResponseError) : UiState()
    }

    sealed class ListItem {
        object Header : ListItem()
        data class OrderItem(val order: Order) : ListItem()
        data class NoContentDialog(
            val profileName: String
        ) : ListItem()
    }
}
