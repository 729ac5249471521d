/*
 * Turns a server order status into display data: create strips or expands markers in the long
 * description, parses the two colour strings and swaps null fields for empty text or a WARNING
 * status. The code and status stay private and are read only through the label icon and the two
 * code checks.
 */
package com.meldenia.prescriptions.model.orders

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.meldenia.prescriptions.DrawableIds
import java.io.Serializable
import org.openapitools.client.models.OrderStatusGet

/**
 * Status model containing all the display information and statuses for an order
 */
data class OrderStatus(
    val title: String,
    private val code: String,
    val description: String,
    @ColorInt val backgroundColour: Int,
    @ColorInt val textColour: Int,
    private val status: OrderStatusGet.Status,
    val isTrackingStatus: Boolean,
    val isContactUsStatus: Boolean
) : Serializable {

    /**
     * Status label icon logic, maps order status to label icon; based on tags {.cancelled, .warning, .rejected, .ok }
     */
    @DrawableRes
    fun getStatusLabelRes(): Int {
        // With no else branch, this when must list every Status value, so a new value needs an
        // icon here before it compiles.
        return when (status) {
            OrderStatusGet.Status.CANCELLED -> DrawableIds.statusLabelCancelled
            OrderStatusGet.Status.WARNING -> DrawableIds.statusLabelWarning
            OrderStatusGet.Status.REJECTED -> DrawableIds.statusLabelRejected
            OrderStatusGet.Status.OK -> DrawableIds.statusLabelOk
        }
    }

    /**
     * Check if the order is `Awaiting payment`
     */
    val isAwaitingPayment: Boolean get() {
        // Case is ignored, so "awaitingpayment" also matches.
        return code.equals("AwaitingPayment", true)
    }

    /**
     * Check if the order is `Rejected`
     */
    val isRejected: Boolean get() {
        return code.equals("Rejected", true)
    }

    companion object Factory {

        fun create(orderStatusGet: OrderStatusGet): OrderStatus {
            var description = orderStatusGet.longDescription ?: ""

            // Extract flags from description
            val isTrackingStatus = description.contains("{tracking}").also {
                // Example: "Shipped {tracking}" sets the flag and leaves "Shipped ".
                if (it)
                    description = description.replace("{tracking}", "")
            }
            // Reads the text already stripped of the tracking marker and turns each contact marker
            // into an HTML link.
            val isContactUsStatus = description.contains("{contactUs}").also {
                if (it)
                    description = description.replace("{contactUs}", "<a href=\"exampleapp://contact_us\">contact us</a>")
            }

            // Color.parseColor throws on a colour string it cannot read, failing the whole call.
            return OrderStatus(
                title = orderStatusGet.shortDescription ?: "",
                code = orderStatusGet.code ?: "",
                description = description,
                backgroundColour = Color.parseColor(orderStatusGet.backgroundColour),
                textColour = Color.parseColor(orderStatusGet.textColour),
                status = orderStatusGet.status ?: OrderStatusGet.Status.WARNING,
                isTrackingStatus = isTrackingStatus,
                isContactUsStatus = isContactUsStatus
            )
        }
    }
}
