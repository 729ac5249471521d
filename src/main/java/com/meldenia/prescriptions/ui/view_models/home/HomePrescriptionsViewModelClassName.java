/*
 * Supplies the fully qualified HomePrescriptionsViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.home;

public final class HomePrescriptionsViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.home.HomePrescriptionsViewModel";
  }
}
