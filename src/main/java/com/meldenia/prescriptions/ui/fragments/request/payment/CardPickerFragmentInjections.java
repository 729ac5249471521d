/*
 * Writes the given wrapper factory straight into the fragment's field. The caller decides when
 * this happens, and an earlier value is overwritten.
 */
package com.meldenia.prescriptions.ui.fragments.request.payment;

import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory;

public final class CardPickerFragmentInjections {

    public static void injectGooglePayClient(
            CardPickerFragment fragment,
            GooglePayWrapperFactory factory) {
        fragment.googlePayWrapperFactory = factory;
    }
}
