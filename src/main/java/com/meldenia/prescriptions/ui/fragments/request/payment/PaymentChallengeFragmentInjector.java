/*
 * Contract that PaymentChallengeFragmentBase calls, once per instance, to inject a
 * PaymentChallengeFragment.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

public interface PaymentChallengeFragmentInjector {
    void injectPaymentChallenge(PaymentChallengeFragment paymentChallengeFragment);
}
