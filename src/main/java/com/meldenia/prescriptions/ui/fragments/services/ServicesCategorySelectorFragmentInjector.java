package com.meldenia.prescriptions.ui.fragments.services;

// Injects the dependencies of a ServicesCategorySelectorFragment.
public interface ServicesCategorySelectorFragmentInjector {

    /**
     * The fragment passed in receives its dependencies from the implementor.
     */
    void inject(ServicesCategorySelectorFragment servicesCategorySelectorFragment);
}
