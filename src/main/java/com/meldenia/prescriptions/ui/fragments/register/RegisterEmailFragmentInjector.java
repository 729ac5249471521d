/*
 * Injection entry point that receives a RegisterEmailFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterEmailFragmentInjector {
    void injectRegisterEmail(RegisterEmailFragment registerEmailFragment);
}
