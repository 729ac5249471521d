/*
 * Declares the single call that fills a SplashActivity's injected members.
 */
package com.meldenia.prescriptions.ui.activities.splash;

public interface SplashActivityInjector {
    void inject(SplashActivity activity);
}
