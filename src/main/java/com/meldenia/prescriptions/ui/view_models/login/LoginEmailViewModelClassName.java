/*
 * Supplies the fully qualified LoginEmailViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.login;

public final class LoginEmailViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.login.LoginEmailViewModel";
  }
}
