/*
 * Injection entry point that receives a RegisterConnectOnlineInfo instance.
 */
package com.meldenia.prescriptions.ui.fragments.register;

public interface RegisterConnectOnlineInfoInjector {
    void injectRegisterConnectOnlineInfo(RegisterConnectOnlineInfo registerConnectOnlineInfo);
}
