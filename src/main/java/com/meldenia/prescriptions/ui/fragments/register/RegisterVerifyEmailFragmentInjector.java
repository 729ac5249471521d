/*
 * Injection entry point that receives a RegisterVerifyEmailFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterVerifyEmailFragmentInjector {
    void injectRegisterVerifyEmail(RegisterVerifyEmailFragment registerVerifyEmailFragment);
}
