/*
 * Contract that CardPickerFragmentBase calls, once per instance, to inject a CardPickerFragment.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

public interface CardPickerFragmentInjector {
    void injectCardPicker(CardPickerFragment cardPickerFragment);
}
