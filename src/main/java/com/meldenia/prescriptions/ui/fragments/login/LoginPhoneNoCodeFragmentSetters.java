/*
 * Static setters that place the sign-in validator and sign-up command into a
 * LoginPhoneNoCodeFragment; they assign the fields directly, so a null is stored as given and a
 * later call replaces an earlier one.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import com.meldenia.prescriptions.engine.commands.signin.ClientTokenValidator;
import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommand;

public final class LoginPhoneNoCodeFragmentSetters {
    public static void setSignInCommand(LoginPhoneNoCodeFragment fragment,
            ClientTokenValidator value) {
        fragment.signinMobileCommand = value;
    }

    public static void setSignUpCommand(LoginPhoneNoCodeFragment fragment,
            SignupMobileCommand value) {
        fragment.signUpMobileCommand = value;
    }
}
