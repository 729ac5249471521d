/*
 * Static factory that gets the analytics aggregator from an AnalyticsModule instance, passing on
 * the three providers it was given.
 */
package modules;

import com.meldenia.prescriptions.engine.analytics.AnalyticsAggregator;
import com.meldenia.prescriptions.engine.analytics.CommandAnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.AppsFlyerAnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.FirebaseAnalyticsProvider;

/**
 * Factory the component calls for this binding; the module given builds it.
 */
public final class AnalyticsEventModule {
  public static AnalyticsAggregator provide(AnalyticsModule module, AppsFlyerAnalyticsProvider appsFlyer, FirebaseAnalyticsProvider firebase, CommandAnalyticsProvider backend) {
    // Argument order becomes the aggregator's list order: AppsFlyer, Firebase, then the backend
    // provider.
    return module.provideAnalyticsAggregator(appsFlyer, firebase, backend);
  }
}
