/*
 * Turns an order id into the list of sections shown on the order details screen, or into an idle
 * or error state. The GP settings medications flow is combined with the order id flow, and only a
 * successful settings result leads to fetching the order. buildSections then builds the rows in a
 * fixed order, using buildPaymentSections and buildStoreAddressItem for some order types. Callers
 * observe stateLiveData, which stays idle until loadFromOrderId supplies an id.
 */
package com.meldenia.prescriptions.ui.view_models.orderDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import resource.Resource
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.engine.api.formatStoreAddress
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository
import com.meldenia.prescriptions.engine.repository.GpSettingsRepository
import com.meldenia.prescriptions.engine.usecase.OrderDetailUseCase
import com.meldenia.prescriptions.model.AddressLines
import com.meldenia.prescriptions.model.orders.CollectionOrderDetail
import com.meldenia.prescriptions.model.orders.HomeDeliveryOrderDetail
import com.meldenia.prescriptions.model.orders.OrderDetail
import com.meldenia.prescriptions.model.orders.OrderLineItemState
import com.meldenia.prescriptions.model.orders.PaymentOrderDetail
import com.meldenia.prescriptions.model.orders.PharmacyDeliveryOrderDetail
import com.meldenia.prescriptions.model.orders.PostOfficeOrderDetail
import com.meldenia.prescriptions.model.orders.StoreOrderDetail
import com.meldenia.prescriptions.ui.fragments.orderDetails.OrderDetailsSectionsListAdapter.SectionItem
import com.meldenia.prescriptions.utils.DateFormatter
import com.meldenia.prescriptions.utils.async.ResponseError
import com.meldenia.prescriptions.utils.async.ResponseErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.openapitools.client.models.OrderResponse
import org.openapitools.client.models.StoreAddress

class OrderDetailsViewModel(
    private val getOrderDetailsUseCase: OrderDetailUseCase,
    private val featureFlagRepository: FeatureFlagRepository,
    private val prescriptionsRepository: GpSettingsRepository,
) : ViewModel() {

    /**
     * Starts as null, and filterNotNull keeps the combined flow silent until loadFromOrderId sets
     * a value. Because a StateFlow drops a value equal to its current one, setting the same id
     * again does not by itself start a new fetch.
     */
    private val orderIdState = MutableStateFlow<String?>(null)

    /**
     * combine runs again whenever either source emits, so the order is fetched again both when the
     * settings resource changes and when the id changes.
     */
    private val state = prescriptionsRepository.observeMedications().combine(
        orderIdState.filterNotNull()
    ) { gpSettingsResource, orderId ->
        when (gpSettingsResource) {
            is Resource.Failure ->
                ViewState.Error(gpSettingsResource.error)
            is Resource.Loading ->
                ViewState.Idle
            is Resource.Success -> {
                // The order is fetched only after the settings load succeeds. While they are
                // loading the state is Idle, and a settings failure takes priority over any order
                // error.
                val response = getOrderDetailsUseCase.getOrderDetail(orderId)

                response.map { orderDetails ->
                    val items = buildSections(orderDetails)

                    ViewState.Loaded(
                        items = items,
                        availableMedications = gpSettingsResource.data,
                        order = orderDetails,
                        dateRequested = DateFormatter.format(orderDetails.orderedDate)
                    )
                }.getOrElse {
                    // Any failure from the order fetch is turned into a ResponseError here, so the
                    // flow carries an Error state and does not throw.
                    ViewState.Error(ResponseErrors.fromThrowable(it))
                }
            }
        }
    }

    /**
     * With Lazily, the upstream starts on the first observer and then runs as long as
     * viewModelScope lives. Idle is the value before anything has been computed.
     */
    val stateLiveData = state.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        ViewState.Idle
    ).asLiveData(
        context = viewModelScope.coroutineContext
    )

    private fun buildStoreAddressItem(
        name: String?,
        address: StoreAddress,
    ): SectionItem {
        val pharmacyName = name ?: address.addressLine1

        // If we show a name pharmacy address line 1 is part of the disambiguation
        val addressLine1 = if (pharmacyName == name) {
            address.addressLine1
        } else {
            null
        }

        val addressLines = AddressLines(
            listOf(
                addressLine1,
                address.addressLine2,
                address.addressLine3,
                address.addressLine4
            ),
            address.postcode ?: ""
        )

        val addressWithPrefix = addressLines.toSingleLine()

        return SectionItem.Address(
            pharmacyName,
            addressWithPrefix
        )
    }

    private fun buildPaymentSections(order: PaymentOrderDetail): List<SectionItem> {
        // Only the first matching case adds anything, so each order gets at most one header and
        // item pair. When the order is not payable, not refundable, has no card and has no
        // exemption, the list is empty.
        return buildList {
                if (order.isPayable) {
                    add(SectionItem.SectionHeader(R.string.payment_details))
                    add(SectionItem.GooglePayItem)
                } else if (order.isRefundable) {
                    add(SectionItem.SectionHeader(R.string.payment_details))
                    add(SectionItem.ApplePayItem)
                } else if (order.paymentCard != null) {
                    add(SectionItem.SectionHeader(R.string.payment_details))
                    add(SectionItem.Payment(order.paymentCard))
                } else if (order.exemption != null) {
                    add(SectionItem.SectionHeader(R.string.medical_exemption_details))
                    add(SectionItem.Basic(order.exemption.name))
                }
            }
    }

    /**
     * Builds the rows in this order: order header, optional total explanation, medication rows,
     * scroll-up hint, total, reminder, address with payment sections, and GP notes.
     */
    private fun buildSections(
        order: OrderDetail
    ): List<SectionItem> {
        // The first status is treated as the current one; an order without any is neither.
        val isRejected = order.states.firstOrNull()?.isRejected == true
        // Like isRejected, this reads only the first status and is false when there are no states.
        val isAwaitingPayment = order.states.firstOrNull()?.isAwaitingPayment == true
        val isPatientOrder =
            order.createdFrom == OrderResponse.CreatedFrom.pharmacyUi
        val isPaid = (order as? PaymentOrderDetail)?.paid == true
        val isExemptionUsed = (order as? PaymentOrderDetail)?.exemption != null

        // The cost is compared after toInt(), and only for PaymentOrderDetail orders.
        val isPaymentRequired =
            order is PaymentOrderDetail && order.totalCost.toInt() != 0

        return buildList {
            add(SectionItem.SectionHeader(R.string.order_details_order_header))

            // All five conditions must hold. The wording then depends on whether the order is
            // still payable or refundable.
            if (isPaid && !isRejected && !isPatientOrder && !isExemptionUsed && isPaymentRequired) {
                val explanationTextRes = if (isPaymentPending(order)) {
                    R.string.order_amount_explanation_paying
                } else {
                    R.string.order_amount_explanation_paying_not_required
                }

                add(SectionItem.TotalExplanation(explanationTextRes))
            }

            // An empty order created from pharmacyUi shows a placeholder. An empty order from any
            // other source adds no medication rows at all.
            if (order.orderLineItems.isEmpty() && isPatientOrder) {
                // empty order that the user has checked out
                add(SectionItem.MissingMedicationsItem)
            } else {
                order.orderLineItems.forEach { orderItem ->
                    add(
                        SectionItem.MedicationItem(
                            name = orderItem.medication.title,
                            status = if (isRejected) {
                                // For a rejected order, the per-item state is hidden and every row
                                // is sent with a null status.
                                null
                            } else {
                                orderItem.state
                            },
                            chargeMultiplier = orderItem.medication.multiplier,
                            medicationID = orderItem.medication.id
                        )
                    )
                }
            }

            val hasAddedOrRemovedItems =
                order.orderLineItems.filter {
                    it.state == OrderLineItemState.ADDED ||
                    it.state == OrderLineItemState.REMOVED
                }.isNotEmpty()

            // The hint is added when at least one line item is ADDED or REMOVED.
            if (hasAddedOrRemovedItems) {
                add(SectionItem.ScrollUpInfoItem)
            }

            // This is true only when no line item is ADDED or REMOVED. As a result, the total
            // below and the scroll-up hint above are never shown together.
            val hasMedicationsAddedOrRemoved =
                order.orderLineItems.filter {
                    it.state == OrderLineItemState.ADDED ||
                    it.state == OrderLineItemState.REMOVED
                }.isEmpty()

            if (order is PaymentOrderDetail && !isPatientOrder && hasMedicationsAddedOrRemoved) {
                add(SectionItem.Total(order.totalCost, isPaid))
            }

            // The reminder row is left out for rejected orders and for orders awaiting payment.
            // Otherwise it shows either a link to create a reminder or the date of the existing
            // one.
            if (!isRejected && !isAwaitingPayment) {
                if (order.reminder == null) {
                    add(SectionItem.CreateReminderLink(order.orderID))
                } else {
                    add(SectionItem.ExistingReminder(order.reminder.date))
                }
            }

            // Used as a statement, so an OrderDetail subtype not listed here gets no address or
            // payment rows. Only home delivery, post office and store orders get payment sections.
            when (order) {
                is HomeDeliveryOrderDetail -> {
                    add(SectionItem.SectionHeader(R.string.delivery_header))
                    add(
                        SectionItem.Address(
                            order.deliveryAddress.name,
                            order.deliveryAddress.formatAddress(multiLine = false)
                        )
                    )
                    addAll(buildPaymentSections(order))
                }
                is PharmacyDeliveryOrderDetail -> {
                    add(SectionItem.SectionHeader(R.string.delivery_header))
                    add(
                        SectionItem.Address(
                            order.deliveryAddress.name,
                            order.deliveryAddress.formatAddress(multiLine = false)
                        )
                    )
                }
                is CollectionOrderDetail -> {
                    add(SectionItem.SectionHeader(R.string.collection_address_header))
                    add(
                        SectionItem.Address(
                            order.pharmacy.name,
                            order.pharmacy.address.toSingleLine()
                        )
                    )
                }
                is PostOfficeOrderDetail -> {
                    add(SectionItem.SectionHeader(R.string.collection_address_header))
                    add(
                        SectionItem.Address(
                            title = order.store.address!!.addressLine1,
                            address = order.store.address!!.formatStoreAddress(false)
                        )
                    )
                    addAll(buildPaymentSections(order))
                }
                is StoreOrderDetail -> {
                    add(SectionItem.SectionHeader(R.string.collection_address_header))
                    add(
                        buildStoreAddressItem(
                            name = order.store.name,
                            address = order.store.address!!
                        )
                    )
                    addAll(buildPaymentSections(order))
                }
            }

            // Both null and empty notes are skipped.
            if (!order.gpNotes.isNullOrEmpty()) {
                add(SectionItem.SectionHeader(R.string.gp_notes_header))
                add(SectionItem.Basic(order.gpNotes))
            }
        }
    }

    /**
     * This is true when a PaymentOrderDetail can still be paid or refunded, and it is always false
     * for other order types.
     */
    private fun isPaymentPending(order: OrderDetail): Boolean {
        return order is PaymentOrderDetail &&
            (order.isRefundable || order.isPayable)
    }

    /**
     * Idle is used both before an id is set and while the settings are loading. Loaded carries the
     * medications from the same settings emission that allowed the fetch.
     */
    sealed class ViewState {
        object Idle : ViewState()
        class Error(val error: ResponseError) : ViewState()
        class Loaded(
            val items: List<SectionItem>,
            val availableMedications: List<Medication>,
            val order: OrderDetail,
            val dateRequested: String
        ) : ViewState()
    }

    fun loadFromOrderId(orderId: String) {
        // The refresh runs in its own coroutine, so the id below is set without waiting for it.
        // Any new settings result then arrives through observeMedications and rebuilds the state.
        viewModelScope.launch {
            prescriptionsRepository.refreshGpSettings()
        }

        orderIdState.value = orderId
    }
}
