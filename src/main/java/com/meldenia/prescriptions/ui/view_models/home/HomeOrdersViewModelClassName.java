/*
 * Supplies the fully qualified HomeOrdersViewModel class name as a constant.
 */
package com.meldenia.prescriptions.ui.view_models.home;

public final class HomeOrdersViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.home.HomeOrdersViewModel";
  }
}
