/*
 * Fetches the patient's orders from the patient API and maps each one into the app's Order model.
 * getOrders first turns the HTTP response into a Result holding a list of OrderResponse. It asks
 * for manual and pharmacy-delivery orders with API version v2. Only when that step succeeds is
 * each entry converted, with its statuses sorted by TimestampComparator before they are wrapped in
 * OrderStatus.
 */
package com.meldenia.prescriptions.engine.commands.order

import com.meldenia.prescriptions.engine.ServiceFactory
import com.meldenia.prescriptions.engine.api.catchErrorsGettingResult
import com.meldenia.prescriptions.engine.api.toExemption
import com.meldenia.prescriptions.engine.util.EngineError
import com.meldenia.prescriptions.model.orders.Order
import com.meldenia.prescriptions.model.orders.OrderStatus
import com.meldenia.prescriptions.ui.util.ScreenState
import com.meldenia.prescriptions.utils.Logger
import com.meldenia.prescriptions.utils.async.ResponseErrors
import java.time.OffsetDateTime
import org.openapitools.client.apis.PatientApi
import org.openapitools.client.models.OrderResponse
import org.openapitools.client.models.OrderStatusGet
import org.openapitools.client.models.PaymentMethod
import app.reminder.Reminder

class GetOrdersCommandImpl constructor(
    private val serviceFactory: ServiceFactory,
    private val preferenceRepository: ScreenState
) : GetOrdersCommand {

    override suspend fun getOrders(): Result<List<Order>> = catchErrorsGettingResult {
        val service = serviceFactory.createServiceAsync(PatientApi::class.java)

        // The device token sent with the request is the title of the ScreenState.
        val response = service.patientsOrdersGet(
            deviceToken = preferenceRepository.title,
            manualOrders = true,
            pharmacyDeliveryOrders = true,
            apiVersion = "v2"
        )

        val getResult: Result<List<OrderResponse>> = try {
            if (response.isSuccessful) {
                // List is not assignable from Unit, so a successful response always takes the else
                // branch and casts the body to the list of orders.
                if (List::class.java.isAssignableFrom(Unit::class.java)) {
                    @Suppress("CAST_NEVER_SUCCEEDS")
                    Result.success(Unit as List<OrderResponse>)
                } else {
                    @Suppress("UNCHECKED_CAST")
                    Result.success(response.body() as List<OrderResponse>)
                }
            } else {
                Result.failure(ResponseErrors.fromResponse(response))
            }
        } catch (e: Exception) {
            Logger.log("ResponseToResult", e.toString())
            Result.failure(EngineError.Unknown.error)
        }

        // Result.map runs only on success, and a failure passes through unchanged. This conversion
        // lies outside the try above, so a null orderId or a dateRequested that
        // OffsetDateTime.from cannot convert throws rather than becoming EngineError.Unknown.
        getResult.map { orders ->
            orders.map { order ->
                val orderStatuses =
                    order.orderStatuses.orEmpty().sortedWith(TimestampComparator()).map {
                        OrderStatus.create(it)
                    }

                // Null orderStatuses give an empty status list, and a null historicOrder counts as
                // false. Both payment flags compare enum values, so a null paymentMethod sets both
                // to false.
                Order(
                    orderId = order.orderId!!,
                    orderItems = order.orderItems,
                    totalAmount = order.totalAmount,
                    gpNotes = order.gpNotes,
                    actionableUntil = order.actionableUntil,
                    dateRequested = OffsetDateTime.from(order.dateRequested),
                    fulfillment = order.fulfillment,
                    exemption = order.exemption?.toExemption(),
                    orderStatus = orderStatuses,
                    cardDetail = order.cardDetail,
                    trackingUrl = order.trackingUrl,
                    isEstimatedTotal = order.estimatedTotal,
                    isHistoricOrder = order.historicOrder == true,
                    coopOrderId = order.coopOrderId,
                    createdFrom = order.createdFrom,
                    didComeFromGooglePay = order.paymentMethod?.value == PaymentMethod.GOOGLE_PAY.value,
                    didComeFromApplePay = order.paymentMethod?.value == PaymentMethod.APPLE_PAY.value,
                    reminder = Reminder.fromOrder(order)
                )
            }
        }
    }

    // Orders statuses newest first.
    private class TimestampComparator : Comparator<OrderStatusGet> {

        /**
         * The arguments are swapped so that later timestamps sort first. For example, statuses at
         * 09:00 and 10:00 compare as compareValues(10:00, 09:00) > 0, which puts 10:00 first.
         * compareValues ranks null lowest, so statuses with no timestamp end up last.
         */
        override fun compare(o1: OrderStatusGet, o2: OrderStatusGet): Int = compareValues(o2.timestamp, o1.timestamp)
    }
}
