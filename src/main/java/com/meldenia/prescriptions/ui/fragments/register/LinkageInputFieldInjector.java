/*
 * Static helper that writes a SignupCommand into a LinkageInputFragment's package-visible
 * signupCommand field.
 */
package com.meldenia.prescriptions.ui.fragments.register;

import com.meldenia.prescriptions.engine.commands.signup.SignupCommand;

public final class LinkageInputFieldInjector {
    public static void injectCommand(LinkageInputFragment instance, SignupCommand command) {
        instance.signupCommand = command;
    }
}
