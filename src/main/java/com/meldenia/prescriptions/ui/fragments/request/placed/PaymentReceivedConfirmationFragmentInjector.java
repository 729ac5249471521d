/*
 * Contract that PaymentReceivedConfirmationFragmentBase calls, once per instance, to inject a
 * PaymentReceivedConfirmationFragment.
 */
package com.meldenia.prescriptions.ui.fragments.request.placed;

public interface PaymentReceivedConfirmationFragmentInjector {
    void injectPaymentReceived(PaymentReceivedConfirmationFragment paymentReceivedConfirmationFragment);
}
