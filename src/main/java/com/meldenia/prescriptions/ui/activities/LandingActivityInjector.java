package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of a {@link LandingActivity}.
 */
public interface LandingActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in
     * LandingActivityBase.
     */
    void inject(final LandingActivity landingActivity);
}
