package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link WelcomeActivity}.
 */
public interface WelcomeActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in
     * WelcomeActivityBase.
     */
    void inject(final WelcomeActivity welcomeActivity);
}
