/*
 * Supplies the add-card view model's class name through the Provider interface. get delegates to
 * the static method, which reads AddCardViewModelNames and rejects a null result.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddCardViewModelNameProvider implements Provider {
    @Override
    public String get() {
        return addCardViewModelName();
    }

    public static String addCardViewModelName() {
        return Preconditions.checkNotNullFromProvides(AddCardViewModelNames.addCardViewModelClassName());
    }
}
