/*
 * Static setters, each writing one package-visible field of NHSLoginActivity.
 */
package com.meldenia.prescriptions.ui.activities.nhslogin;

import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider;
import com.meldenia.prescriptions.engine.EnvironmentHolder;
import com.meldenia.prescriptions.ui.util.ScreenState;

public final class NHSLoginActivityFieldInjector {
    public static void setAnalyticsTracker(NHSLoginActivity activity, AnalyticsProvider analyticsTracker) {
        // Assigns directly with no null check, so passing null leaves the field null.
        activity.analytics = analyticsTracker;
    }
    public static void setAppSettings(NHSLoginActivity activity, EnvironmentHolder environmentHolder) {
        activity.environmentHolder = environmentHolder;
    }
    public static void setUiHelper(NHSLoginActivity activity, ScreenState uiHelper) {
        // The ScreenState passed as uiHelper is stored in the preferenceRepository field.
        activity.preferenceRepository = uiHelper;
    }
}
