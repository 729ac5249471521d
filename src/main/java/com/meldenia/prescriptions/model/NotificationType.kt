/*
 * Enumerates notification kinds: none, or an order status update.
 */
package com.meldenia.prescriptions.model

enum class NotificationType {
    NONE,
    ORDER_STATUS_UPDATE,
}
