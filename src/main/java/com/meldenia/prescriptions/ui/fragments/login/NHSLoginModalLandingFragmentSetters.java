/*
 * Assigns a SessionStore to a NHSLoginModalLandingFragment's sessionRepository field from outside
 * the fragment.
 */
package com.meldenia.prescriptions.ui.fragments.login;

import com.meldenia.prescriptions.engine.api.SessionStore;

public final class NHSLoginModalLandingFragmentSetters {
    public static void setApiClient(NHSLoginModalLandingFragment fragment,
            SessionStore value) {
        fragment.sessionRepository = value;
    }
}
