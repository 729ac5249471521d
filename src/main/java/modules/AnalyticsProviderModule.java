/*
 * Static factory for the Firebase analytics provider; it only forwards the context and environment
 * holder to AnalyticsModule.
 */
package modules;

import android.content.Context;
import com.meldenia.prescriptions.engine.EnvironmentHolder;
import com.meldenia.prescriptions.engine.analytics.FirebaseAnalyticsProvider;

/**
 * Factory the component calls for this binding; the module given builds it.
 */
public final class AnalyticsProviderModule {
  public static FirebaseAnalyticsProvider provide(AnalyticsModule module, Context context, EnvironmentHolder environmentHolder) {
    // A new provider is built on each call.
    return module.provideFirebaseAnalyticsProvider(context, environmentHolder);
  }
}
