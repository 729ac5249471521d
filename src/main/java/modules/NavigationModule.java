/*
 * Builds the deep-link handler from deep-link items passed as varargs.
 */
package modules;

import com.meldenia.prescriptions.engine.deeplink.DeepLinkHandler;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkHandlerImpl;
import com.meldenia.prescriptions.engine.deeplink.DeepLinkItem;

import java.util.Arrays;

/**
 * The deep-link handler; the items are tried in the order given.
 */
public final class NavigationModule {
  public DeepLinkHandler provideDeepLinkHandler(DeepLinkItem... items) {
    // asList wraps the varargs array without copying and keeps call order; no items give an empty
    // list.
    return new DeepLinkHandlerImpl(Arrays.asList(items));
  }
}
