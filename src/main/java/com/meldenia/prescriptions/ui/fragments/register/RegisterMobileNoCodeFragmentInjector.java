/*
 * Injection entry point that receives a RegisterMobileNoCodeFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterMobileNoCodeFragmentInjector {
    void injectRegisterMobileNoCode(RegisterMobileNoCodeFragment registerMobileNoCodeFragment);
}
