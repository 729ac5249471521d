/*
 * Supplies the fully qualified ExemptionSelectInRequestViewModel class name as a fixed string
 * constant each call.
 */
package com.meldenia.prescriptions.ui.view_models.request;

public final class ExemptionSelectInRequestViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.request.ExemptionSelectInRequestViewModel";
  }
}
