/*
 * Declares the single call that fills a PinCreateActivity's injected members.
 */
package com.meldenia.prescriptions.ui.activities.pin;

public interface PinCreateActivityInjector {
    void inject(PinCreateActivity activity);
}
