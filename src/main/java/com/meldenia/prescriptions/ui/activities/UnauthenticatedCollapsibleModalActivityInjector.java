package com.meldenia.prescriptions.ui.activities;

/**
 * Injects the dependencies of an {@link UnauthenticatedCollapsibleModalActivity}.
 */
public interface UnauthenticatedCollapsibleModalActivityInjector {

    /**
     * Called once per activity instance, from the context-available listener in its base class.
     */
    void inject(final UnauthenticatedCollapsibleModalActivity unauthenticatedCollapsibleModalActivity);
}
