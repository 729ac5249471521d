/*
 * Holds the fully qualified class name of the order-request view model and returns the same string
 * on each call.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

public final class OrderRequestViewModelNames {
    public static String orderRequestViewModelClassName() {
        return "com.meldenia.prescriptions.ui.fragments.request.payment.OrderRequestViewModel";
    }
}
