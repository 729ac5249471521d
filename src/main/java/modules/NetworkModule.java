/*
 * Instance provider methods for outside services: the checkout flow, the UTC clock, the Google Pay
 * wrapper factory and the card tokenizer. The static factories in AppServicesModule, CacheModule,
 * DeepLinkRouterModule and IntercomModule call them.
 */
package modules;

import android.content.Context;

import com.meldenia.prescriptions.engine.EnvironmentHolder;
import com.meldenia.prescriptions.engine.api.CardTokenizer;
import com.meldenia.prescriptions.engine.api.CheckoutCardTokenizer;
import com.meldenia.prescriptions.engine.api.CheckoutFlow;
import com.meldenia.prescriptions.engine.api.FirebaseWrapperImpl;
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory;
import com.meldenia.prescriptions.engine.repository.FeatureFlagRepository;
import com.meldenia.prescriptions.utils.UtcClock;
import com.meldenia.prescriptions.utils.UtcClockImpl;

/**
 * Singleton bindings for the app's outside services: Firebase, the clock, Google Pay and the card
 * tokenizer.
 */
public final class NetworkModule {
  public CheckoutFlow provideCheckoutFlow(Context context) {
    // CheckoutFlow is backed by FirebaseWrapperImpl, a new one per call.
    return new FirebaseWrapperImpl(context);
  }

  public UtcClock provideUtcClock() {
    // The same INSTANCE every time, whatever scope the binding has.
    return UtcClockImpl.INSTANCE;
  }

  public GooglePayWrapperFactory provideGooglePayWrapperFactory(EnvironmentHolder environmentHolder,
      FeatureFlagRepository featureFlagRepository) {
    return new GooglePayWrapperFactory(environmentHolder, featureFlagRepository);
  }

  public CardTokenizer provideCardTokenizer(Context context) {
    // CardTokenizer is backed by CheckoutCardTokenizer, a new one per call.
    return new CheckoutCardTokenizer(context);
  }
}
