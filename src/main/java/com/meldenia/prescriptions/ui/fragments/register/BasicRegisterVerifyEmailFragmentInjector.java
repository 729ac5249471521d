package com.meldenia.prescriptions.ui.fragments.register;

/**
 * Cast target in BasicRegisterVerifyEmailFragmentBase; injects the given fragment once.
 */
public interface BasicRegisterVerifyEmailFragmentInjector {
    void injectBasicRegisterVerifyEmail(BasicRegisterVerifyEmailFragment basicRegisterVerifyEmailFragment);
}
