/*
 * Static setters that write use-case objects straight into an AddressValidationViewModel's
 * package-visible fields. Each method touches a different field, so they can run in any order, and
 * calling one again replaces the earlier value.
 */
package com.meldenia.prescriptions.ui.view_models.address;

import com.meldenia.prescriptions.engine.usecase.AddAddressUseCase;
import com.meldenia.prescriptions.engine.usecase.EditAddressUseCase;
import com.meldenia.prescriptions.engine.usecase.SaveUserAddressUseCase;

public final class AddressValidationViewModelMembersInjector {
  /**
   * Assigns the SaveUserAddressUseCase to addUserAddressUseCase with no null check, so a null
   * argument is stored as given.
   */
  public static void injectValidationUseCase(AddressValidationViewModel instance,
      SaveUserAddressUseCase validationUseCase) {
    instance.addUserAddressUseCase = validationUseCase;
  }

  /**
   * Assigns the AddAddressUseCase to deleteUserAddressUseCase, overwriting any prior value.
   */
  public static void injectLookupUseCase(AddressValidationViewModel instance,
      AddAddressUseCase lookupUseCase) {
    instance.deleteUserAddressUseCase = lookupUseCase;
  }

  /**
   * Assigns the EditAddressUseCase to editUserAddressUseCase.
   */
  public static void injectSaveUseCase(AddressValidationViewModel instance,
      EditAddressUseCase saveUseCase) {
    instance.editUserAddressUseCase = saveUseCase;
  }
}
