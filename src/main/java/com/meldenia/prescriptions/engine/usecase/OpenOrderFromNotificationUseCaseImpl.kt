/*
 * Opens an order named in a notification update: it resolves the current profile id, reconciles it
 * with the notification's patient id, looks up the matching order in the loaded history, then
 * selects the orders tab and publishes the order as an event. Each lookup waits for the first
 * non-loading resource state. A missing id, a failure or no matching order ends the call with
 * nothing emitted. Observers collect getOrder for results.
 */
package com.meldenia.prescriptions.engine.usecase

import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.ui.util.TabStateHolder
import com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel
import com.meldenia.prescriptions.utils.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import s3.OrderUpdate
import resource.Resource

class OpenOrderFromNotificationUseCaseImpl(
    private val ordersUseCase: OrderHistoryUseCase,
    private val linkedPatientUseCase: SignupAndProfileUseCase,
    private val tabController: TabStateHolder<MedicationViewModel.Tabs>,
) : OrderUseCase {
    /**
     * This starts as null, so collectors see no order until one is found. Each later success
     * replaces the value, so only the latest order is kept.
     */
    private val orderState = MutableStateFlow<Event2<Order>?>(null)
    override fun getOrder(): Flow<Event2<Order>?> = orderState.asStateFlow()

    override suspend fun submitOrderUpdate(update: OrderUpdate) {
        // Updates without an order id are ignored.
        val orderId = update.orderId ?: return
        val notificationPatientId = update.patientId

        linkedPatientUseCase.setLoading(false)
        // Loading states are dropped, so first() suspends until a Success or Failure arrives. A
        // Failure returns from submitOrderUpdate before any further step.
        val profileId = linkedPatientUseCase.getProfile()
            .mapNotNull { profileState ->
                when (profileState) {
                    is Resource.Success -> Result.success(profileState.data)
                    is Resource.Failure -> Result.failure(profileState.error)
                    is Resource.Loading -> null
                }
            }
            .first()
            .map { profile -> profile.info.id }
            .getOrElse { return }

        // Make sure the patient named in the notification is the active one before looking up the order.
        val ensureProfileResult = when {
            notificationPatientId.isNullOrBlank() -> linkedPatientUseCase.resendVerification()
            notificationPatientId != profileId -> linkedPatientUseCase.requestPasswordReset(notificationPatientId)
            else -> Result.success(Unit)
        }
        // Both branches above and the matching case share this exit, so a failed call stops the
        // lookup.
        if (ensureProfileResult.isFailure) return

        ordersUseCase.setLoading(false)
        // This waits the same way as the profile lookup. A failed load, or no order whose
        // coopOrderId equals the update's orderId, returns silently.
        val toOpen = ordersUseCase.orders
            .mapNotNull { orderState ->
                when (orderState) {
                    is Resource.Success -> Result.success(orderState.data)
                    is Resource.Failure -> Result.failure(orderState.error)
                    is Resource.Loading -> null
                }
            }
            .first()
            .getOrNull()
            ?.firstOrNull { it.coopOrderId == orderId }
            ?: return

        tabController.selectTab(MedicationViewModel.Tabs.ORDERS)
        this.orderState.value = Event2(toOpen)
    }
}
