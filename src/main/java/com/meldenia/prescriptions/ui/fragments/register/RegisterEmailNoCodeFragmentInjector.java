/*
 * Injection entry point that receives a RegisterEmailNoCodeFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterEmailNoCodeFragmentInjector {
    void injectRegisterEmailNoCode(RegisterEmailNoCodeFragment registerEmailNoCodeFragment);
}
