/*
 * Injection entry point that fills a SomethingMissingFragment's members.
 */
package com.meldenia.prescriptions.ui.fragments.home;

public interface SomethingMissingFragmentInjector {
    void injectSomethingMissingFragment(SomethingMissingFragment somethingMissingFragment);
}
