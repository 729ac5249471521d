/*
 * Supplies the fully qualified MedicationViewModel class name as a constant.
 */
package com.meldenia.prescriptions.ui.view_models.home;

public final class MedicationViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.home.MedicationViewModel";
  }
}
