/*
 * Sets AddressSettingsFragment's userAddressesUseCase field from the given use case, overwriting
 * any earlier value; the field must be non-private.
 */
package com.meldenia.prescriptions.ui.fragments.settings;

import com.meldenia.prescriptions.engine.usecase.UserAddressListUseCase;

public final class AddressSettingsFragmentFieldInjector {
  public static void injectUserAddressesUseCase(AddressSettingsFragment instance,
      UserAddressListUseCase userAddressesUseCase) {
    instance.userAddressesUseCase = userAddressesUseCase;
  }
}
