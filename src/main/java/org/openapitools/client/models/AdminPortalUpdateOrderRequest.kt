/*
 * Holds up to ten optional order update values, each tied by @SerializedName to its snake_case
 * JSON key. They include shipment and tracking strings, a nested AdminPortalOrderReminder, a
 * BigDecimal total and two Boolean flags. All arguments default to null and the properties are
 * private, so outside the class they are reached only through reflection-based serialization,
 * equals, hashCode and toString. Those three methods walk the fields in one fixed order, which
 * keeps equal instances on equal hashes.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

class AdminPortalUpdateOrderRequest(

    @SerializedName("shipment_id")
    private val shipmentId: 
    String? = null,

    @SerializedName("tracking_url")
    private val trackingUrl: 
    String? = null,

    @SerializedName("order_status")
    private val orderStatus: 
    String? = null,

    @SerializedName("order_notes")
    private val orderNotes: 
    String? = null,

    @SerializedName("order_reminder")
    private val orderReminder: 
    AdminPortalOrderReminder? = null,

    @SerializedName("total_amount")
    private val totalAmount: 
    BigDecimal? = null,

    @SerializedName("payment_taken_status")
    private val paymentTakenStatus: 
    String? = null,

    @SerializedName("order_id")
    private val orderId: 
    String? = null,

    @SerializedName("is_fast_tracked")
    private val isFastTracked: 
    Boolean? = null,

    @SerializedName("is_admin_portal")
    private val isAdminPortal: 
    Boolean? = null

) : Serializable {
    companion object {
        /**
         * Java serialization version id; a changed value makes earlier serialized instances fail
         * to deserialize.
         */
        private const val serialVersionUID: Long = 123
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdminPortalUpdateOrderRequest) return false

        if (this.shipmentId != other.shipmentId) {
            return false
        }
        if (this.trackingUrl != other.trackingUrl) {
            return false
        }
        if (this.orderStatus != other.orderStatus) {
            return false
        }
        if (this.orderNotes != other.orderNotes) {
            return false
        }
        // Delegates to AdminPortalOrderReminder's own equals, so that class decides what counts as
        // the same reminder.
        if (this.orderReminder != other.orderReminder) {
            return false
        }
        // BigDecimal equality also compares scale: a total of 10.0 and one of 10.00 make two
        // requests unequal, and their hashes differ to match.
        if (this.totalAmount != other.totalAmount) {
            return false
        }
        if (this.paymentTakenStatus != other.paymentTakenStatus) {
            return false
        }
        if (this.orderId != other.orderId) {
            return false
        }
        if (this.isFastTracked != other.isFastTracked) {
            return false
        }
        if (this.isAdminPortal != other.isAdminPortal) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from shipmentId and multiplies by 31 before adding each later field, with null
        // giving 0; a request with every field null hashes to 0.
        var result = shipmentId?.hashCode() ?: 0
        result = 31 * result + (trackingUrl?.hashCode() ?: 0)
        result = 31 * result + (orderStatus?.hashCode() ?: 0)
        result = 31 * result + (orderNotes?.hashCode() ?: 0)
        result = 31 * result + (orderReminder?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (paymentTakenStatus?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (isFastTracked?.hashCode() ?: 0)
        result = 31 * result + (isAdminPortal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdminPortalUpdateOrderRequest(" +
                "shipmentId=$shipmentId, " +
                "trackingUrl=$trackingUrl, " +
                "orderStatus=$orderStatus, " +
                "orderNotes=$orderNotes, " +
                "orderReminder=$orderReminder, " +
                "totalAmount=$totalAmount, " +
                "paymentTakenStatus=$paymentTakenStatus, " +
                "orderId=$orderId, " +
                "isFastTracked=$isFastTracked, " +
                "isAdminPortal=$isAdminPortal)"
    }
}
