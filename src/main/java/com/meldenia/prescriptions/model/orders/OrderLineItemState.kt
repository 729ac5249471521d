/*
 * Lists the states an order line item can be in, each with the string resource that labels it.
 */
package com.meldenia.prescriptions.model.orders

import com.meldenia.prescriptions.StringResourceIds
import java.util.Locale

enum class OrderLineItemState(val labelId: Int) {
    REQUESTED(StringResourceIds.order_item_state_requested),
    ISSUED(StringResourceIds.order_item_state_issued),
    REJECTED(StringResourceIds.order_item_state_rejected),
    PROCESSED(StringResourceIds.order_item_state_processed),
    ADDED(StringResourceIds.order_item_state_added),
    REMOVED(StringResourceIds.order_item_state_removed);

    companion object {

        /**
         * Matches the name case-insensitively by upper-casing it with the root locale, so "issued"
         * gives ISSUED. A null or unknown name falls back to REQUESTED.
         */
        fun fromName(name: String?): OrderLineItemState = OrderLineItemState.values()
            .find { orderLineItemState -> name?.uppercase(Locale.ROOT) == orderLineItemState.name } ?: REQUESTED
    }
}
