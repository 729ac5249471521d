package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of an {@link AddressActivity}.
 */
public interface AddressActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in
     * AddressActivityBase.
     */
    void inject(final AddressActivity addressActivity);
}
