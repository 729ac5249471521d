/*
 * Single method through which dependencies are supplied to a ServiceTypeSelectorFragment.
 */
package com.meldenia.prescriptions.ui.fragments.services;

public interface ServiceTypeSelectorInjector {

    void inject(ServiceTypeSelectorFragment target);
}
