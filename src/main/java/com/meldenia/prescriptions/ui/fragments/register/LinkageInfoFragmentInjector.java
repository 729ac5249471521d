/*
 * Injection entry point that receives a RegisterLinkageInfoFragment instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface LinkageInfoFragmentInjector {
    void injectLinkageInfo(RegisterLinkageInfoFragment registerLinkageInfoFragment);
}
