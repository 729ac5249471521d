package com.meldenia.prescriptions.ui.fragments.register;

/**
 * Cast target in BasicRegisterDetailsFragmentBase; injects the given fragment once.
 */
public interface BasicRegisterDetailsFragmentInjector {
    void injectBasicRegisterDetails(BasicRegisterDetailsFragment basicRegisterDetailsFragment);
}
