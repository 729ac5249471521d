/*
 * Injection entry point that fills the members of a HomeOrdersFragment.
 */
package com.meldenia.prescriptions.ui.fragments.home;

public interface HomeOrdersFragmentInjector {
    void injectHomeOrdersFragment(HomeOrdersFragment homeOrdersFragment);
}
