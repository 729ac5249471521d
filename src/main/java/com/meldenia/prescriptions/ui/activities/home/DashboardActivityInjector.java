/*
 * Declares the single call that fills a DashboardActivity's injected members.
 */
package com.meldenia.prescriptions.ui.activities.home;

public interface DashboardActivityInjector {
    void inject(DashboardActivity activity);
}
