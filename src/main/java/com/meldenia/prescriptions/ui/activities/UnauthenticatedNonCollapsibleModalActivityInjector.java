package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of an {@link UnauthenticatedNonCollapsibleModalActivity}.
 */
public interface UnauthenticatedNonCollapsibleModalActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in its base class.
     */
    void inject(final UnauthenticatedNonCollapsibleModalActivity unauthenticatedNonCollapsibleModalActivity);
}
