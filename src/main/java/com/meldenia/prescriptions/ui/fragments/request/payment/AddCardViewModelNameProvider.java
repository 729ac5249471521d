package com.meldenia.prescriptions.ui.fragments.request.payment;

import dagger.internal.b_2;

import kd.a_2;

public final class AddCardViewModelNameProvider implements a_2 {
    public static String addCardViewModelName() {
        return b_2.c(AddCardViewModelNames.addCardViewModelClassName());
    }
}
