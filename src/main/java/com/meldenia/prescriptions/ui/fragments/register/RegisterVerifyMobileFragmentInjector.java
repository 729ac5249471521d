/*
 * Injection entry point that receives a RegisterVerifyMobileFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterVerifyMobileFragmentInjector {
    void injectRegisterVerifyMobile(RegisterVerifyMobileFragment registerVerifyMobileFragment);
}
