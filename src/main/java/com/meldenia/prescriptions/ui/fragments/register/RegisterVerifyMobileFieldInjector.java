/*
 * Static setters that assign dependencies directly into RegisterVerifyMobileFragment. The
 * DeleteByIdUseCase is stored in linkNewAccountUseCase, and the ConfirmSignupCommand in
 * verifySignupMobileCommand, without any checks.
 */
package com.meldenia.prescriptions.ui.fragments.register;

import com.meldenia.prescriptions.engine.commands.signup.ConfirmSignupCommand;

import com.meldenia.prescriptions.engine.usecase.DeleteByIdUseCase;

public final class RegisterVerifyMobileFieldInjector {
    public static void injectUseCase(RegisterVerifyMobileFragment instance,
            DeleteByIdUseCase useCase) {
        instance.linkNewAccountUseCase = useCase;
    }

    public static void injectCommand(RegisterVerifyMobileFragment instance,
                                     ConfirmSignupCommand command) {
        instance.verifySignupMobileCommand = command;
    }
}
