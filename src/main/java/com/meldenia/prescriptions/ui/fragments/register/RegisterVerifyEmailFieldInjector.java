/*
 * Two static setters, each writing straight into a package-visible field of
 * RegisterVerifyEmailFragment. One stores the AuthController in authController and the other
 * stores the VerifySignupEmailCommand in verifySignupEmailCommand; neither checks for null.
 */
package com.meldenia.prescriptions.ui.fragments.register;

import com.meldenia.prescriptions.engine.commands.signup.VerifySignupEmailCommand;
import com.meldenia.prescriptions.engine.controllers.AuthController;

public final class RegisterVerifyEmailFieldInjector {
    public static void injectController(RegisterVerifyEmailFragment instance,
            AuthController controller) {
        instance.authController = controller;
    }

    public static void injectCommand(RegisterVerifyEmailFragment instance,
                                     VerifySignupEmailCommand command) {
        instance.verifySignupEmailCommand = command;
    }
}
