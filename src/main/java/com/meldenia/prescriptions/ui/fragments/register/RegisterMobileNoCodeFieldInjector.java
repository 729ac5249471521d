/*
 * Static helper that writes a SignupMobileCommand into a RegisterMobileNoCodeFragment's
 * package-visible signupMobileCommand field, replacing any previous value.
 */
package com.meldenia.prescriptions.ui.fragments.register;

import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommand;

public final class RegisterMobileNoCodeFieldInjector {
    public static void injectCommand(RegisterMobileNoCodeFragment instance,
            SignupMobileCommand command) {
        instance.signupMobileCommand = command;
    }
}
