/*
 * Static setters that write injected values into ServicesPharmacySelectorFragment fields and keep
 * no state of their own.
 */
package com.meldenia.prescriptions.ui.fragments.services;

import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.usecase.AddressRepository;
import com.meldenia.prescriptions.ui.util.ScreenState;

public final class ServicesPharmacySelectorFragmentInjector2 {
  public static void injectAuthController(ServicesPharmacySelectorFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectUseCase(ServicesPharmacySelectorFragment instance,
      AddressRepository useCase) {
    // The AddressRepository parameter is stored in the field addressesUseCase.
    instance.addressesUseCase = useCase;
  }

  public static void injectFragmentUtils(ServicesPharmacySelectorFragment instance,
      ScreenState fragmentUtils) {
    // A ScreenState value goes into the field named preferenceRepository.
    instance.preferenceRepository = fragmentUtils;
  }
}
