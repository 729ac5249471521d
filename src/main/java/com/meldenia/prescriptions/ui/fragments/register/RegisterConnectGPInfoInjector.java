/*
 * Injection entry point that receives a RegisterConnectGPInfo instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterConnectGPInfoInjector {
    void injectRegisterConnectGPInfo(RegisterConnectGPInfo registerConnectGPInfo);
}
