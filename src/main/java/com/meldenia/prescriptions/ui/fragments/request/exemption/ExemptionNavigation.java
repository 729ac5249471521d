/*
 * Supplies argument-free navigation directions for the exemption flow; each method wraps one
 * ViewIds action id in a new ActionOnlyNavDirections on every call.
 */
package com.meldenia.prescriptions.ui.fragments.request.exemption;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;

public class  ExemptionNavigation {

    @NonNull
    public static NavDirections openExemptionQuestion() {
        return new ActionOnlyNavDirections(ViewIds.exemptionQuestionAction);
    }

    @NonNull
    public static NavDirections openExemptionSelect() {
        return new ActionOnlyNavDirections(ViewIds.exemptionSelectAction);
    }
}
