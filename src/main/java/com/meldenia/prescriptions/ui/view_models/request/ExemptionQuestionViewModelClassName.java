/*
 * Supplies the fully qualified ExemptionQuestionViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.request;

public final class ExemptionQuestionViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.request.ExemptionQuestionViewModel";
  }
}
