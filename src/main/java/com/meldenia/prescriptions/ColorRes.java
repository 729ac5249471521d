/*
 * Republishes colour resource ids from the generated R class under fixed field names, so code
 * outside R refers to colours through this class. Each value is a resource id, not a colour.
 * Callers resolve it with a Context, for example ContextCompat.getColor, and theme or night
 * variants are chosen at that point.
 */
package com.meldenia.prescriptions;

/**
 * Colour ids (res/values/colors.xml).
 */
public final class ColorRes {
    /**
     * The upper-case DEFAULT, MUTED and SELECTED and the mixed-case Delete_Text match the resource
     * names exactly, because each field must name an existing R.color entry or the class fails to
     * compile.
     */
    public static final int DEFAULT = R.color.DEFAULT;
    public static final int Delete_Text = R.color.Delete_Text;
    public static final int MUTED = R.color.MUTED;
    public static final int SELECTED = R.color.SELECTED;
    public static final int barBackground = R.color.barBackground;
    public static final int biometricChangedButtonColor = R.color.biometricChangedButtonColor;
    public static final int black = R.color.black;
    public static final int blue = R.color.blue;
    public static final int buttonDisabled = R.color.buttonDisabled;
    public static final int buttonEnabled = R.color.buttonEnabled;
    public static final int colorAccent = R.color.colorAccent;
    public static final int colorDisabled = R.color.colorDisabled;
    /**
     * colorOne, colorTwo, colorThree and the icon and order sets below are separate ids; changing
     * colorOne in colors.xml leaves iconColorOne and orderColorOne as they are.
     */
    public static final int colorOne = R.color.colorOne;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int colorRes = R.color.colorRes;
    /**
     * colorStatusBarError sits beside other per-screen status bar colours (defaultStatusBar,
     * splashStatusBar, welcomeStatusBar, requestFlowStatusBar); each is a separate resource, so
     * recolouring one changes only that entry.
     */
    public static final int colorStatusBarError = R.color.colorStatusBarError;
    public static final int colorThree = R.color.colorThree;
    public static final int colorTwo = R.color.colorTwo;
    public static final int dashboard = R.color.dashboard;
    public static final int defaultStatusBar = R.color.defaultStatusBar;
    public static final int destructive = R.color.destructive;
    public static final int disabledText = R.color.disabledText;
    public static final int enabledText = R.color.enabledText;
    public static final int fallbackSystemBar = R.color.fallbackSystemBar;
    public static final int highlight = R.color.highlight;
    public static final int iconColorOne = R.color.iconColorOne;
    public static final int iconColorThree = R.color.iconColorThree;
    public static final int iconColorTwo = R.color.iconColorTwo;
    public static final int landingBackgroundColor = R.color.landingBackgroundColor;
    public static final int landing_system_bars = R.color.landing_system_bars;
    public static final int loaderColor = R.color.loaderColor;
    public static final int login_system_bars = R.color.login_system_bars;
    /**
     * navbarDefault, navigationBar, navigationBarBackground and navigationBarColor are four
     * distinct resources, as are statusBar, statusBarBackground and statusBarColor below; changing
     * one does not change the others with similar names.
     */
    public static final int navbarDefault = R.color.navbarDefault;
    public static final int navigationBar = R.color.navigationBar;
    public static final int navigationBarBackground = R.color.navigationBarBackground;
    public static final int navigationBarColor = R.color.navigationBarColor;
    public static final int normal = R.color.normal;
    public static final int notificationColor = R.color.notificationColor;
    public static final int orderColorOne = R.color.orderColorOne;
    public static final int orderColorThree = R.color.orderColorThree;
    public static final int orderColorTwo = R.color.orderColorTwo;
    public static final int patientNameHighlight = R.color.patientNameHighlight;
    public static final int pinBackground = R.color.pinBackground;
    public static final int pinEntryBarColor = R.color.pinEntryBarColor;
    public static final int pinTitle = R.color.pinTitle;
    public static final int promptBackground = R.color.promptBackground;
    /**
     * refreshIndicator and refreshIndicatorColor are likewise two ids, and each is resolved
     * separately.
     */
    public static final int refreshIndicator = R.color.refreshIndicator;
    public static final int refreshIndicatorColor = R.color.refreshIndicatorColor;
    public static final int requestFlowStatusBar = R.color.requestFlowStatusBar;
    public static final int selectedCardBackground = R.color.selectedCardBackground;
    public static final int splashStatusBar = R.color.splashStatusBar;
    public static final int statusAddedText = R.color.statusAddedText;
    public static final int statusBar = R.color.statusBar;
    public static final int statusBarBackground = R.color.statusBarBackground;
    public static final int statusBarColor = R.color.statusBarColor;
    public static final int statusText = R.color.statusText;
    public static final int textDefault = R.color.textDefault;
    public static final int textError = R.color.textError;
    public static final int welcomeStatusBar = R.color.welcomeStatusBar;
    public static final int white = R.color.white;
}
