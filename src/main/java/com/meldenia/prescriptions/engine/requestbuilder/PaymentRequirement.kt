/*
 * Says whether a request needs payment: NoPayment is always false, while Payment carries whatever
 * flag it is given.
 */
package com.meldenia.prescriptions.engine.requestbuilder

sealed class PaymentRequirement(val requiresPayment: Boolean) {
    object NoPayment : PaymentRequirement(false)
    class Payment(requiresPayment: Boolean) : PaymentRequirement(requiresPayment)
}
