package com.meldenia.prescriptions.ui.fragments.register;

/**
 * Cast target in BasicRegisterIntroFragmentBase; injects the given fragment once.
 */
public interface BasicRegisterIntroFragmentInjector {
    void injectBasicRegisterIntro(BasicRegisterIntroFragment basicRegisterIntroFragment);
}
