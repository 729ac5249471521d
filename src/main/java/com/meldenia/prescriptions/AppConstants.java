/*
 * Republishes style ids from the generated R class as constants, so code refers to text
 * appearances, dialog and bottom-sheet styles and themes through these names. Each value is a
 * resource id to pass to calls such as setTextAppearance or a dialog's theme argument, not a style
 * object.
 */
package com.meldenia.prescriptions;

/**
 * Style and theme ids (res/values/styles.xml).
 */
public final class AppConstants {
    public static final int boldestLinkTextAppearance = R.style.boldestLinkTextAppearance;
    public static final int bottomSheetStyle = R.style.bottomSheetStyle;
    public static final int bottomSheetTheme = R.style.bottomSheetTheme;
    public static final int dialogAnimations = R.style.dialogAnimations;
    public static final int dialogTheme = R.style.dialogTheme;
    public static final int h2LinkTextAppearance = R.style.h2LinkTextAppearance;
    public static final int linkTextAppearance = R.style.linkTextAppearance;
    /**
     * The one snake_case name here; it stays as it is, because callers read the field by this
     * exact name.
     */
    public static final int modal_theme = R.style.modal_theme;
    public static final int pharmacyNameTextAppearance = R.style.pharmacyNameTextAppearance;
    public static final int serviceLabelTextAppearance = R.style.serviceLabelTextAppearance;
    public static final int stepLabelTextAppearance = R.style.stepLabelTextAppearance;
    public static final int tealBodyLinkBoldTextAppearance = R.style.tealBodyLinkBoldTextAppearance;
    public static final int tealBodyLinkTextAppearance = R.style.tealBodyLinkTextAppearance;
    public static final int textAppearance = R.style.textAppearance;
    public static final int themeResId = R.style.themeResId;
    public static final int titleTextAppearance = R.style.titleTextAppearance;
}
