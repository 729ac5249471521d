/*
 * Supplies the fully qualified DashboardViewModel class name as a constant.
 */
package com.meldenia.prescriptions.ui.view_models.home;

public final class DashboardViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.home.DashboardViewModel";
  }
}
