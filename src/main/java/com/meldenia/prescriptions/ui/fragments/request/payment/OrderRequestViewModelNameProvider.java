/*
 * Supplies the order-request view model's class name as a Provider. get delegates to the static
 * method, which reads OrderRequestViewModelNames and rejects a null result.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRequestViewModelNameProvider implements Provider {
    @Override
    public String get() {
        return orderRequestViewModelName();
    }

    public static String orderRequestViewModelName() {
        return Preconditions.checkNotNullFromProvides(OrderRequestViewModelNames.orderRequestViewModelClassName());
    }
}
