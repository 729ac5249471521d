/*
 * Supplies the fully qualified LoginVerifyEmailViewModel class name as a fixed string constant.
 */
package com.meldenia.prescriptions.ui.view_models.login;

public final class LoginVerifyEmailViewModelClassName {
  public static String className() {
    return "com.meldenia.prescriptions.ui.view_models.login.LoginVerifyEmailViewModel";
  }
}
