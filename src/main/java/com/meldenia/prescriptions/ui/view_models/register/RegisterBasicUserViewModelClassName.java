/*
 * Supplies the fully qualified RegisterBasicUserViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.register;

public final class RegisterBasicUserViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.register.RegisterBasicUserViewModel";
  }
}
