/*
 * Static factory that collects the four services deep-link items and passes them to
 * NavigationModule in a fixed order.
 */
package modules;

import com.meldenia.prescriptions.engine.deeplink.DeepLinkHandler;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAService;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkChooseAServiceWithID;
import com.meldenia.prescriptions.engine.deeplink.services.DeepLinkMyBookings;
import com.meldenia.prescriptions.engine.deeplink.services.NotificationPermissionsDeepLink;

/**
 * Factory the component calls for the deep-link handler.
 */
public final class NavigationModule_ProvideDeepLinkHandlerFactory {
  public static DeepLinkHandler provideDeepLinkHandler(NavigationModule module,
      DeepLinkChooseAService chooseAService, DeepLinkMyBookings myBookings,
      DeepLinkChooseAServiceWithID chooseAServiceWithId,
      NotificationPermissionsDeepLink notificationPermissions) {
    // This argument order becomes the handler's list order: choose a service, my bookings, choose
    // a service by id, then notification permissions. Moving one changes which item is tried
    // first.
    return module.provideDeepLinkHandler(chooseAService, myBookings, chooseAServiceWithId,
        notificationPermissions);
  }
}
