/*
 * Supplies the fully qualified DirectDeliveryPharmacyPickerViewModel class name as a fixed string
 * constant each call.
 */
package com.meldenia.prescriptions.ui.view_models.request;

public final class DirectDeliveryPharmacyPickerViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.request.DirectDeliveryPharmacyPickerViewModel";
  }
}
