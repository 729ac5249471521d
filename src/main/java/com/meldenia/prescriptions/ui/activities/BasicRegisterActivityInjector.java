package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link BasicRegisterActivity}.
 */
public interface BasicRegisterActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in
     * BasicRegisterActivityBase.
     */
    void inject(final BasicRegisterActivity basicRegisterActivity);
}
