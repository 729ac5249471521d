/*
 * Static helper that assigns a TokenValidityCommand to a RegisterEmailNoCodeFragment's
 * package-visible signupEmailCommand field, with no null check.
 */
package com.meldenia.prescriptions.ui.fragments.register;

import com.meldenia.prescriptions.engine.commands.signup.TokenValidityCommand;

public final class RegisterEmailNoCodeFieldInjector {
    public static void injectCommand(RegisterEmailNoCodeFragment instance,
            TokenValidityCommand command) {
        instance.signupEmailCommand = command;
    }
}
