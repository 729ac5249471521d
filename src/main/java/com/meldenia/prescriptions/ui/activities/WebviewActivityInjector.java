package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link WebviewActivity}.
 */
public interface WebviewActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in
     * WebviewActivityBase.
     */
    void inject(final WebviewActivity webviewActivity);
}
