/*
 * A final class with no members; it declares nothing and holds no state.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

public final class PaymentFragmentsModule {}
