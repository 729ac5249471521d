package com.meldenia.prescriptions.ui.fragments.services;

// Injects the dependencies of a ServicesLandingFragment.
public interface ServicesLandingFragmentInjector {

    /**
     * Called with the fragment whose dependencies are to be set.
     */
    void inject(ServicesLandingFragment servicesLandingFragment);
}
