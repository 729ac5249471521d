/*
 * Supplies the fully qualified NHSLoginInfoViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.register;

public final class NHSLoginInfoViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.register.NHSLoginInfoViewModel";
  }
}
