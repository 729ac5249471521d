/*
 * Supplies the fully qualified HomeProfileViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.home;

public final class HomeProfileViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.home.HomeProfileViewModel";
  }
}
