package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link LocalPharmacyRegisterActivity}.
 */
public interface LocalPharmacyRegisterActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in its base class.
     */
    void inject(final LocalPharmacyRegisterActivity localPharmacyRegisterActivity);
}
