/*
 * Static setters that each copy one dependency straight into a HomePrescriptionsFragment field. No
 * setter checks for null or depends on another, so they can run in any order and a null argument
 * is stored as null.
 */
package com.meldenia.prescriptions.ui.fragments.home.prescriptions;

import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.googlepay.GooglePayWrapperFactory;
import com.meldenia.prescriptions.ui.util.LoadingHandler;
import com.meldenia.prescriptions.ui.util.ScreenState;

public final class HomePrescriptionsMembersInjector {
  public static void injectAuthController(HomePrescriptionsFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  /**
   * The ScreenState argument is written to the fragment's preferenceRepository field.
   */
  public static void injectPreferenceRepository(HomePrescriptionsFragment instance,
      ScreenState preferenceRepository) {
    instance.preferenceRepository = preferenceRepository;
  }

  /**
   * The GooglePayWrapperFactory argument is written to googlePayWrapperFactory.
   */
  public static void injectGooglePayClient(HomePrescriptionsFragment instance,
      GooglePayWrapperFactory googlePayClient) {
    instance.googlePayWrapperFactory = googlePayClient;
  }

  public static void injectLoadingHandler(HomePrescriptionsFragment instance,
      LoadingHandler loadingHandler) {
    instance.loadingHandler = loadingHandler;
  }
}
