/*
 * Static setters that each write one dependency straight into a field of the given BaseFragment,
 * with no null or repeat checks. The analyticsEventLogger argument is stored in the screenTracker
 * field, and analyticsTracker goes into analyticsProvider.
 */
package com.meldenia.prescriptions.ui.fragments.base;

import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.NamedAnalytics;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;

public final class BaseFragmentInjectionHelper {
    public static void setAnalyticsTracker(BaseFragment instance, AnalyticsProvider analyticsTracker) {
        instance.analyticsProvider = analyticsTracker;
    }

    public static void setIntercomClient(BaseFragment instance, IntercomApi intercomClient) {
        instance.intercomAPI = intercomClient;
    }

    public static void setAnalyticsEventLogger(BaseFragment instance, NamedAnalytics analyticsEventLogger) {
        instance.screenTracker = analyticsEventLogger;
    }

}
