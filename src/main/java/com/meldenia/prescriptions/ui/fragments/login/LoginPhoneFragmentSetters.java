/*
 * Static setters that write command dependencies directly into a LoginPhoneFragment's fields; each
 * call overwrites whatever value the field held, and null is stored as given.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import com.meldenia.prescriptions.engine.commands.signin.ClientTokenValidator;
import com.meldenia.prescriptions.engine.commands.signup.SignupMobileCommand;

public final class LoginPhoneFragmentSetters {
    public static void setSignInCommand(LoginPhoneFragment fragment,
            ClientTokenValidator value) {
        fragment.signinMobileCommand = value;
    }

    public static void setSignUpCommand(LoginPhoneFragment fragment,
            SignupMobileCommand value) {
        fragment.signupMobileCommand = value;
    }
}
