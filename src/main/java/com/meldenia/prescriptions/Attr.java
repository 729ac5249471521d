/*
 * Holds attribute ids that views add to their drawable state, so state-list drawables can choose
 * by booking type, selection and step progress.
 */
package com.meldenia.prescriptions;

/**
 * Attribute ids used as custom drawable states (res/values/attrs.xml).
 */
public final class Attr {
    public static final int stateBookingType = R.attr.stateBookingType;
    public static final int stateSelected = R.attr.stateSelected;
    public static final int stateStepIndicator = R.attr.stateStepIndicator;
    public static final int stateStepProgress = R.attr.stateStepProgress;
}
