/*
 * Models one patient order as received from the API and picks the detail view that fits its
 * delivery type. createOrderDetail hands the order to one of five OrderDetail subclasses, and each
 * reads the fields it needs through its own constructor. isActionable is worked out on every read
 * from the status list, the deadline and the current UTC time. Equality, hashing and the text form
 * cover every constructor property, so two orders with the same values act as the same key in sets
 * and maps.
 */
package com.meldenia.prescriptions.model.orders

import app.reminder.Reminder
import com.meldenia.prescriptions.utils.UtcClockImpl
import java.io.Serializable
import java.math.BigDecimal
import java.time.OffsetDateTime
import org.openapitools.client.models.CardDetail
import org.openapitools.client.models.Exemption
import org.openapitools.client.models.Fulfillment
import org.openapitools.client.models.OrderItemGet
import org.openapitools.client.models.OrderResponse

class Order(
    val orderId: String,
    val orderItems: List<OrderItemGet>,
    val totalAmount: BigDecimal,
    val gpNotes: String?,
    val actionableUntil: OffsetDateTime?,
    val dateRequested: OffsetDateTime,
    val fulfillment: Fulfillment,
    val exemption: Exemption?,
    val orderStatus: List<OrderStatus>?,
    val cardDetail: CardDetail?,
    val trackingUrl: String?,
    val isEstimatedTotal: Boolean?,
    val isHistoricOrder: Boolean,
    val coopOrderId: String?,
    val createdFrom: OrderResponse.CreatedFrom?,
    val didComeFromGooglePay: Boolean,
    val didComeFromApplePay: Boolean,
    val reminder: Reminder?
) : Serializable {

    /**
     * True only when the status list and the deadline are both present, the first status is
     * awaiting payment, and the current UTC time is strictly before actionableUntil. An empty
     * status list gives false. Because the value is computed on each access, the same order can
     * turn from true to false as time passes.
     */
    val isActionable: Boolean get() {
        if (orderStatus == null || actionableUntil == null)
            return false

        return if (orderStatus.firstOrNull()?.isAwaitingPayment == true)
            UtcClockImpl.offsetDateTimeNow().isBefore(actionableUntil)
        else false
    }

    /**
     * Dispatches on the delivery type: lockers map to StoreOrderDetail and co-op post office
     * collection maps to PostOfficeOrderDetail. The when is an exhaustive expression over the enum
     * with no else branch, so a new delivery type will not compile until it gets a case here.
     */
    fun createOrderDetail(): OrderDetail =
        when (fulfillment.deliveryType) {
            Fulfillment.DeliveryType.homeDelivery -> HomeDeliveryOrderDetail(this)
            Fulfillment.DeliveryType.pharmacyDelivery -> PharmacyDeliveryOrderDetail(this)
            Fulfillment.DeliveryType.collectFromCoopPO -> PostOfficeOrderDetail(this)
            Fulfillment.DeliveryType.collectFromLocker -> StoreOrderDetail(this)
            Fulfillment.DeliveryType.collectFromPharmacy -> CollectionOrderDetail(this)
        }

    /**
     * Compares all eighteen properties, so any change to the property list has to be mirrored
     * here, in hashCode and in toString.
     */
    override fun equals(other: Any?): Boolean = (this === other) ||
            ((other is Order)
                    && (orderId == other.orderId)
                    && (orderItems == other.orderItems)
                    && (totalAmount == other.totalAmount)
                    && (gpNotes == other.gpNotes)
                    && (actionableUntil == other.actionableUntil)
                    && (dateRequested == other.dateRequested)
                    && (fulfillment == other.fulfillment)
                    && (exemption == other.exemption)
                    && (orderStatus == other.orderStatus)
                    && (cardDetail == other.cardDetail)
                    && (trackingUrl == other.trackingUrl)
                    && (isEstimatedTotal == other.isEstimatedTotal)
                    && (isHistoricOrder == other.isHistoricOrder)
                    && (coopOrderId == other.coopOrderId)
                    && (createdFrom == other.createdFrom)
                    && (didComeFromGooglePay == other.didComeFromGooglePay)
                    && (didComeFromApplePay == other.didComeFromApplePay)
                    && (reminder == other.reminder))

    // Boolean fields contribute 1 or 0; null fields contribute 0.
    override fun hashCode(): Int {
        // Folds each property into the result in declaration order, multiplying by 31 before
        // adding the next. It uses the same properties as equals, so orders that compare equal
        // hash alike.
        var result = orderId.hashCode()
        result = 31 * result + orderItems.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + gpNotes.hashCode()
        result = 31 * result + actionableUntil.hashCode()
        result = 31 * result + dateRequested.hashCode()
        result = 31 * result + fulfillment.hashCode()
        result = 31 * result + exemption.hashCode()
        result = 31 * result + orderStatus.hashCode()
        result = 31 * result + cardDetail.hashCode()
        result = 31 * result + trackingUrl.hashCode()
        result = 31 * result + isEstimatedTotal.hashCode()
        result = 31 * result + (if (isHistoricOrder) 1 else 0)
        result = 31 * result + coopOrderId.hashCode()
        result = 31 * result + createdFrom.hashCode()
        result = 31 * result + (if (didComeFromGooglePay) 1 else 0)
        result = 31 * result + (if (didComeFromApplePay) 1 else 0)
        result = 31 * result + reminder.hashCode()
        return result
    }

    /**
     * Prints every property by name, in declaration order.
     */
    override fun toString(): String {
        return "Order(orderId=$orderId, orderItems=$orderItems, totalAmount=$totalAmount, gpNotes=$gpNotes, " +
                "actionableUntil=$actionableUntil, dateRequested=$dateRequested, fulfillment=$fulfillment, " +
                "exemption=$exemption, orderStatus=$orderStatus, cardDetail=$cardDetail, trackingUrl=$trackingUrl, " +
                "isEstimatedTotal=$isEstimatedTotal, isHistoricOrder=$isHistoricOrder, coopOrderId=$coopOrderId, " +
                "createdFrom=$createdFrom, didComeFromGooglePay=$didComeFromGooglePay, " +
                "didComeFromApplePay=$didComeFromApplePay, reminder=$reminder)"
    }
}
