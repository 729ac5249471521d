/*
 * Supplies the fully qualified AddressSelectorViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.address;

public final class AddressSelectorViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.address.AddressSelectorViewModel";
  }
}
