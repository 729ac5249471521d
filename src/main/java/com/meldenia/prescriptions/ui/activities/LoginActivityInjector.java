package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link LoginActivity}.
 */
public interface LoginActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in LoginActivityBase.
     */
    void inject(final LoginActivity loginActivity);
}
