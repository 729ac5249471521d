/*
 * Writes the given IntercomApi directly into the fragment's intercomAPI field, with no null check.
 */
package com.meldenia.prescriptions.ui.fragments.bottomsheets;

import com.meldenia.prescriptions.engine.intercom.IntercomApi;

public final class RatingFacesBottomSheetFieldSetter {
    public static void setIntercomClient(RatingFacesBottomSheetFragment instance, IntercomApi intercomClient) {
        instance.intercomAPI = intercomClient;
    }
}
