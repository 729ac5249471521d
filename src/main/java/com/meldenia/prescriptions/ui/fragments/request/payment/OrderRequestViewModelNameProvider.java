package com.meldenia.prescriptions.ui.fragments.request.payment;

import dagger.internal.b_2;

import kd.a_2;

public final class OrderRequestViewModelNameProvider implements a_2 {
    public static String orderRequestViewModelName() {
        return b_2.c(OrderRequestViewModelNames.orderRequestViewModelClassName());
    }
}
