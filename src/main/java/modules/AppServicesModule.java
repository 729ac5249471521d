/*
 * Static factory for the CheckoutFlow binding; NetworkModule builds it as a FirebaseWrapperImpl
 * over the given context.
 */
package modules;

import android.content.Context;
import com.meldenia.prescriptions.engine.api.CheckoutFlow;

/**
 * Factory the component calls for this binding; the module given builds it.
 */
public final class AppServicesModule {
  public static CheckoutFlow provide(NetworkModule module, Context context) {
    return module.provideCheckoutFlow(context);
  }
}
