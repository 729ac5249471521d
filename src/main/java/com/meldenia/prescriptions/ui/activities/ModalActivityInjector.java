package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link ModalActivity}.
 */
public interface ModalActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in ModalActivityBase.
     */
    void inject(final ModalActivity modalActivity);
}
