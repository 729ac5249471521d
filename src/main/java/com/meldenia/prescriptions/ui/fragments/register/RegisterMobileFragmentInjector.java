/*
 * Injection entry point that receives a RegisterMobileFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterMobileFragmentInjector {
    void injectRegisterMobile(RegisterMobileFragment registerMobileFragment);
}
