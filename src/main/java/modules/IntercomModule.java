/*
 * Static factory for the card tokenizer binding; NetworkModule builds it as a
 * CheckoutCardTokenizer over the given context.
 */
package modules;

import android.content.Context;
import com.meldenia.prescriptions.engine.api.CardTokenizer;

/**
 * Factory the component calls for this binding; the module given builds it.
 */
public final class IntercomModule {
  public static CardTokenizer provide(NetworkModule module, Context context) {
    return module.provideCardTokenizer(context);
  }
}
