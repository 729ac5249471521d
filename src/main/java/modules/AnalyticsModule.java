/*
 * Instance provider methods for analytics: one joins three providers into a single aggregator, and
 * the other builds the Firebase provider. The static factories in AnalyticsEventModule and
 * AnalyticsProviderModule call them.
 */
package modules;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meldenia.prescriptions.engine.EnvironmentHolder;
import com.meldenia.prescriptions.engine.analytics.AnalyticsAggregator;
import com.meldenia.prescriptions.engine.analytics.CommandAnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.AppsFlyerAnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.FirebaseAnalyticsProvider;

import java.util.Arrays;

/**
 * The analytics providers and the aggregator that hands each event to all of them.
 */
public final class AnalyticsModule {
  public AnalyticsAggregator provideAnalyticsAggregator(AppsFlyerAnalyticsProvider appsFlyer,
      FirebaseAnalyticsProvider firebase, CommandAnalyticsProvider backend) {
    // Arrays.asList gives a fixed-size list in argument order, and a new aggregator is built on
    // every call.
    return new AnalyticsAggregator(Arrays.asList(appsFlyer, firebase, backend));
  }

  public FirebaseAnalyticsProvider provideFirebaseAnalyticsProvider(Context context,
      EnvironmentHolder environmentHolder) {
    // getInstance returns the process-wide FirebaseAnalytics, so every provider built here wraps
    // the same one.
    return new FirebaseAnalyticsProvider(FirebaseAnalytics.getInstance(context), environmentHolder);
  }
}
