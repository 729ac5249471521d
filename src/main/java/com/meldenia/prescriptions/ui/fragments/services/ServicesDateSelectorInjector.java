package com.meldenia.prescriptions.ui.fragments.services;

/**
 * Single method through which dependencies are supplied to a ServicesDateSelectorFragment.
 */
public interface ServicesDateSelectorInjector {

    void inject(ServicesDateSelectorFragment target);
}
