/*
 * Supplies the fully qualified AddressValidationViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.address;

public final class AddressValidationViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.address.AddressValidationViewModel";
  }
}
