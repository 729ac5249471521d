package com.meldenia.prescriptions.ui.fragments.services;

/**
 * Single method through which dependencies are supplied to a ServicesTimeSelectorFragment.
 */
public interface ServicesTimeSelectorInjector {

    void inject(ServicesTimeSelectorFragment target);
}
