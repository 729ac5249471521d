/*
 * Static setters that write an AuthController and a VerifySigninMobileCommand straight into a
 * LoginVerifyPhoneFragment. Neither setter checks its argument, so a null is stored as null, and
 * they can run in either order.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import com.meldenia.prescriptions.engine.commands.signin.VerifySigninMobileCommand;
import com.meldenia.prescriptions.engine.controllers.AuthController;

public final class LoginVerifyPhoneMembersInjector {
  public static void injectAuthController(LoginVerifyPhoneFragment instance,
      AuthController authController) {
    instance.authController = authController;
  }

  /**
   * The command is stored in verifySigninMobileCommand.
   */
  public static void injectSignInCommand(LoginVerifyPhoneFragment instance,
      VerifySigninMobileCommand signInCommand) {
    instance.verifySigninMobileCommand = signInCommand;
  }
}
