/*
 * Injection entry point that fills the members of a HomeProfilesFragment.
 */
package com.meldenia.prescriptions.ui.fragments.home;

public interface HomeProfilesFragmentInjector {
    void injectHomeProfilesFragment(HomeProfilesFragment homeProfilesFragment);
}
