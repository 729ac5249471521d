package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link RequestActivity}.
 */
public interface RequestActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in
     * RequestActivityBase.
     */
    void inject(final RequestActivity requestActivity);
}
