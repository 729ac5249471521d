/*
 * Holds one order as read from JSON, with each @SerializedName key tied to one property. Every
 * setter is private and nothing in the class assigns a value, so values reach the fields by direct
 * field access, such as Gson's reflection or Java deserialization. Three properties are lateinit
 * and the other fourteen are nullable. equals, hashCode and toString walk the same seventeen
 * properties in declaration order, so a new property must be added to all three.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal
import java.time.OffsetDateTime
import com.google.gson.annotations.SerializedName

class OrderResponse : Serializable {

  /**
   * orderItems, totalAmount and fulfillment are lateinit, so reading one before it is set throws
   * UninitializedPropertyAccessException. equals, hashCode and toString read all three, so each
   * must be set before any of them is called.
   */
  @SerializedName("order_items")
  lateinit var orderItems: List<OrderItemGet>

    private set
  /**
   * equals compares this with BigDecimal.equals, which counts scale, so totals of 5.0 and 5.00
   * make two responses unequal.
   */
  @SerializedName("total_amount")
  lateinit var totalAmount: BigDecimal

    private set
  @SerializedName("fulfillment")
  lateinit var fulfillment: Fulfillment

    private set
  /**
   * Starts as null, like every later property, and equals treats two nulls as equal.
   */
  @SerializedName("order_id")
  var orderId: kotlin.String? = null

    private set

  /**
   * Each constant's SerializedName string, name and value are the same text; keep all three identical when
   * adding a constant.
   */
  enum class CreatedFrom(private val value: kotlin.String)
  {
      /**
       * Gson matches created_from against these SerializedName strings; a string none of them
       * matches, such as "desktop", reads as null rather than failing.
       */
      @SerializedName("web") web("web"),
      @SerializedName("mobile") mobile("mobile"),
      @SerializedName("pharmacyUi") pharmacyUi("pharmacyUi"),
      @SerializedName("ios") ios("ios"),
      @SerializedName("android") android("android"),
      @SerializedName("unknown") unknown("unknown");
  }

  @SerializedName("gp_notes")
  var gpNotes: kotlin.String? = null

    private set
  /**
   * dateRequested and actionableUntil compare with OffsetDateTime.equals, which needs the same
   * local time and offset. 10:00Z and 11:00+01:00 are one instant but make two responses unequal.
   */
  @SerializedName("date_requested")
  var dateRequested: OffsetDateTime? = null

    private set

  @SerializedName("actionable_until")
  var actionableUntil: OffsetDateTime? = null

    private set
  @SerializedName("tracking_url")
  var trackingUrl: kotlin.String? = null

    private set
  @SerializedName("estimated_total")
  var estimatedTotal: kotlin.Boolean? = null

    private set
  @SerializedName("exemption")
  var exemption: PatientOrderPostExemption? = null

    private set
  @SerializedName("order_statuses")
  var orderStatuses: List<OrderStatusGet>? = null

    private set
  @SerializedName("card_detail")
  var cardDetail: CardDetail? = null

    private set
  @SerializedName("historic_order")
  var historicOrder: kotlin.Boolean? = null

    private set
  @SerializedName("coop_order_id")
  var coopOrderId: kotlin.String? = null

    private set
  @SerializedName("created_from")
  var createdFrom: CreatedFrom? = null

    private set
  @SerializedName("payment_method")
  var paymentMethod: PaymentMethod? = null

    private set
  @SerializedName("reminder")
  var reminder: OrderReminder? = null

    private set


  /**
   * The class isn't open, so the is-check accepts only OrderResponse itself. Each == is null-safe,
   * and list properties compare element by element, in order.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is OrderResponse) return false
    val requestRequestedOrderWithEscriptWithDateStart = o as OrderResponse
    return (orderItems == requestRequestedOrderWithEscriptWithDateStart.orderItems &&
        totalAmount == requestRequestedOrderWithEscriptWithDateStart.totalAmount &&
        fulfillment == requestRequestedOrderWithEscriptWithDateStart.fulfillment &&
        orderId == requestRequestedOrderWithEscriptWithDateStart.orderId &&
        gpNotes == requestRequestedOrderWithEscriptWithDateStart.gpNotes &&
        dateRequested == requestRequestedOrderWithEscriptWithDateStart.dateRequested &&
        actionableUntil == requestRequestedOrderWithEscriptWithDateStart.actionableUntil &&
        trackingUrl == requestRequestedOrderWithEscriptWithDateStart.trackingUrl &&
        estimatedTotal == requestRequestedOrderWithEscriptWithDateStart.estimatedTotal &&
        exemption == requestRequestedOrderWithEscriptWithDateStart.exemption &&
        orderStatuses == requestRequestedOrderWithEscriptWithDateStart.orderStatuses &&
        cardDetail == requestRequestedOrderWithEscriptWithDateStart.cardDetail &&
        historicOrder == requestRequestedOrderWithEscriptWithDateStart.historicOrder &&
        coopOrderId == requestRequestedOrderWithEscriptWithDateStart.coopOrderId &&
        createdFrom == requestRequestedOrderWithEscriptWithDateStart.createdFrom &&
        paymentMethod == requestRequestedOrderWithEscriptWithDateStart.paymentMethod &&
        reminder == requestRequestedOrderWithEscriptWithDateStart.reminder)
  }

  /**
   * Each round is result = 31 * result + h, with null giving 0, over the same properties in the
   * same order as equals, so equal responses hash equal. createdFrom adds the enum's identity
   * hash, which can change between JVM runs, so the result should not be stored.
   */
  override fun hashCode(): Int {
    // Overflow is fine.
    var result = orderItems.hashCode()
    result = 31 * result + (totalAmount.hashCode())
    result = 31 * result + (fulfillment.hashCode())
    result = 31 * result + (if (orderId == null) 0 else orderId.hashCode())
    result = 31 * result + (if (gpNotes == null) 0 else gpNotes.hashCode())
    result = 31 * result + (if (dateRequested == null) 0 else dateRequested.hashCode())
    result = 31 * result + (if (actionableUntil == null) 0 else actionableUntil.hashCode())
    result = 31 * result + (if (trackingUrl == null) 0 else trackingUrl.hashCode())
    result = 31 * result + (if (estimatedTotal == null) 0 else estimatedTotal.hashCode())
    result = 31 * result + (if (exemption == null) 0 else exemption.hashCode())
    result = 31 * result + (if (orderStatuses == null) 0 else orderStatuses.hashCode())
    result = 31 * result + (if (cardDetail == null) 0 else cardDetail.hashCode())
    result = 31 * result + (if (historicOrder == null) 0 else historicOrder.hashCode())
    result = 31 * result + (if (coopOrderId == null) 0 else coopOrderId.hashCode())
    result = 31 * result + (if (createdFrom == null) 0 else createdFrom.hashCode())
    result = 31 * result + (if (paymentMethod == null) 0 else paymentMethod.hashCode())
    result = 31 * result + (if (reminder == null) 0 else reminder.hashCode())
    return result
  }

  /**
   * Built with +, so null prints as null and strings print unquoted; a gpNotes of "null" and an
   * unset gpNotes look alike.
   */
  override fun toString(): String {
    return "OrderResponse(orderItems=" + orderItems +
            ", totalAmount=" + totalAmount +
            ", fulfillment=" + fulfillment +
            ", orderId=" + orderId +
            ", gpNotes=" + gpNotes +
            ", dateRequested=" + dateRequested +
            ", actionableUntil=" + actionableUntil +
            ", trackingUrl=" + trackingUrl +
            ", estimatedTotal=" + estimatedTotal +
            ", exemption=" + exemption +
            ", orderStatuses=" + orderStatuses +
            ", cardDetail=" + cardDetail +
            ", historicOrder=" + historicOrder +
            ", coopOrderId=" + coopOrderId +
            ", createdFrom=" + createdFrom +
            ", paymentMethod=" + paymentMethod +
            ", reminder=" + reminder +
            ")"
  }

  companion object {
    /**
     * Kotlin compiles this to a static field on OrderResponse, which Java serialization reads;
     * streams written under another value fail with InvalidClassException.
     */
    private const val serialVersionUID = 123L
  }
}
