package com.meldenia.prescriptions.ui.fragments.base;

/**
 * Component entry point that injects the members of a {@link BaseFragment}.
 */
public interface BaseFragmentInjector {

    /**
     * Fills the given fragment's injected fields. Only injectIfNeeded calls it, and only once per
     * instance.
     */
    void injectBaseFragment(BaseFragment baseFragment);
}
