/*
 * Declares the single call that fills a PinEntryActivity's injected members.
 */
package com.meldenia.prescriptions.ui.activities.pin;

public interface PinEntryActivityInjector {
    void inject(PinEntryActivity activity);
}
