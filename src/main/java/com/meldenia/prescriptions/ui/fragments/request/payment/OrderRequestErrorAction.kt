/*
 * Choices offered after a failed order request: contact, or continue to orders.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment

enum class OrderRequestErrorAction {
    CONTACT_US,
    CONTINUE_TO_ORDERS
}
