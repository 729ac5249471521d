/*
 * Static setters that assign an analytics provider, an Intercom API and a named-analytics logger
 * to the matching fields of a HelpItemView. Each is a plain field write, so calling one again
 * replaces the earlier value.
 */
package com.meldenia.prescriptions.ui.util;

import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.NamedAnalytics;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;

public final class HelpItemViewFieldInjector{
  public static void setTracker(HelpItemView instance, AnalyticsProvider tracker) {
    instance.analyticsProvider = tracker;
  }

  public static void setIntercom(HelpItemView instance, IntercomApi intercom) {
    instance.intercomApi = intercom;
  }

  public static void setEventLogger(HelpItemView instance, NamedAnalytics eventLogger) {
    instance.namedAnalytics = eventLogger;
  }
}
