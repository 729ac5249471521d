/*
 * Supplies the fully qualified AddressPickerViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.address;

public final class AddressPickerViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.address.AddressPickerViewModel";
  }
}
