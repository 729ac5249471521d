/*
 * Static factory for the Google Pay wrapper factory, built by NetworkModule from the environment
 * holder and the feature flag repository.
 */
package modules;

import com.meldenia.prescriptions.engine.EnvironmentHolder;
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;

/**
 * Factory the component calls for this binding; the module given builds it.
 */
public final class DeepLinkRouterModule {
  public static GooglePayWrapperFactory provide(NetworkModule module, EnvironmentHolder environmentHolder, FeatureFlagRepository featureFlagRepository) {
    // A new factory is built on every call.
    return module.provideGooglePayWrapperFactory(environmentHolder, featureFlagRepository);
  }
}
