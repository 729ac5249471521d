/*
 * Declares the single call that fills a NHSLoginActivity's injected members.
 */
package com.meldenia.prescriptions.ui.activities.nhslogin;

public interface NHSLoginActivityInjector {
    void inject(NHSLoginActivity activity);
}
