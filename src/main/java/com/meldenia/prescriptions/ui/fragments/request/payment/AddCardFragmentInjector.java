/*
 * Contract that AddCardFragmentBase calls, once per instance, to inject an AddCardFragment.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

public interface AddCardFragmentInjector {
    void injectAddCard(AddCardFragment addCardFragment);
}
