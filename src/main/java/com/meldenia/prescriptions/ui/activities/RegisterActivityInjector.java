package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link RegisterActivity}.
 */
public interface RegisterActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in
     * RegisterActivityBase.
     */
    void inject(final RegisterActivity registerActivity);
}
