/*
 * Republishes drawable resource ids under fixed field names, so code sets backgrounds, icons and
 * images through this class rather than through R. Each value is an id to resolve with a Context
 * (ContextCompat.getDrawable, or a setter that takes a resource id), not a Drawable.
 */
package com.meldenia.prescriptions;

/**
 * Drawable ids; file names are lower case (res/drawable/<snake_case>.xml).
 */
public final class DrawableIds {
    /**
     * Field names need not match file names: Delete_Icon, SELECTED_BACKGROUND and
     * UNSELECTED_BACKGROUND read delete_icon, selected_background and unselected_background.
     * Renaming a file therefore changes the R reference here, while callers keep using the same
     * field.
     */
    public static final int Delete_Icon = R.drawable.delete_icon;
    public static final int SELECTED_BACKGROUND = R.drawable.selected_background;
    public static final int UNSELECTED_BACKGROUND = R.drawable.unselected_background;
    /**
     * Card brand images: amexImage, mastercardImage and visaImage are three separate ids.
     */
    public static final int amexImage = R.drawable.amex_image;
    public static final int appointmentLabelBackground = R.drawable.appointment_label_background;
    public static final int appointmentLabelIcon = R.drawable.appointment_label_icon;
    public static final int biometricChangedIcon = R.drawable.biometric_changed_icon;
    public static final int chevronPressed = R.drawable.chevron_pressed;
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int collapsedIcon = R.drawable.collapsed_icon;
    public static final int defaultNavigationIcon = R.drawable.default_navigation_icon;
    public static final int dialogIconDefault = R.drawable.dialog_icon_default;
    public static final int dialogIconSecondary = R.drawable.dialog_icon_secondary;
    public static final int expandedIcon = R.drawable.expanded_icon;
    public static final int fieldBackground = R.drawable.field_background;
    public static final int fieldErrorBackground = R.drawable.field_error_background;
    public static final int mastercardImage = R.drawable.mastercard_image;
    public static final int medicationIcon = R.drawable.medication_icon;
    public static final int messageAlertIcon = R.drawable.message_alert_icon;
    public static final int navIcon = R.drawable.nav_icon;
    public static final int navIconBack = R.drawable.nav_icon_back;
    public static final int navIconLight = R.drawable.nav_icon_light;
    public static final int notificationIcon = R.drawable.notification_icon;
    public static final int pinHelpIcon = R.drawable.pin_help_icon;
    /**
     * PIN box drawables come in four positions (first, middle, third, last), each with a normal id
     * and an error id, eight ids in all; changing one position's shape means editing both of its
     * files.
     */
    public static final int pinItemErrorFirst = R.drawable.pin_item_error_first;
    public static final int pinItemErrorLast = R.drawable.pin_item_error_last;
    public static final int pinItemErrorMiddle = R.drawable.pin_item_error_middle;
    public static final int pinItemErrorThird = R.drawable.pin_item_error_third;
    public static final int pinItemFirst = R.drawable.pin_item_first;
    public static final int pinItemLast = R.drawable.pin_item_last;
    public static final int pinItemMiddle = R.drawable.pin_item_middle;
    public static final int pinItemThird = R.drawable.pin_item_third;
    public static final int profileBackground = R.drawable.profile_background;
    public static final int selectedIcon = R.drawable.selected_icon;
    public static final int selectedProfileBackground = R.drawable.selected_profile_background;
    public static final int servicesIcon = R.drawable.services_icon;
    public static final int settingsIcon = R.drawable.settings_icon;
    public static final int statusAddedBackground = R.drawable.status_added_background;
    /**
     * The four status label backgrounds (cancelled, ok, rejected, warning) and the pill, added and
     * removed backgrounds are separate ids, and each status keeps its own file.
     */
    public static final int statusLabelCancelled = R.drawable.status_label_cancelled;
    public static final int statusLabelOk = R.drawable.status_label_ok;
    public static final int statusLabelRejected = R.drawable.status_label_rejected;
    public static final int statusLabelWarning = R.drawable.status_label_warning;
    public static final int statusPillBackground = R.drawable.status_pill_background;
    public static final int statusRemovedBackground = R.drawable.status_removed_background;
    public static final int stepIndicatorCompleted = R.drawable.step_indicator_completed;
    public static final int stepIndicatorTrack = R.drawable.step_indicator_track;
    public static final int timedAlertIcon = R.drawable.timed_alert_icon;
    /**
     * toSelectedAnimation and toUnselectedAnimation are drawable ids for the two directions of the
     * selection change, beside the static selectedIcon and unselectedIcon.
     */
    public static final int toSelectedAnimation = R.drawable.to_selected_animation;
    public static final int toUnselectedAnimation = R.drawable.to_unselected_animation;
    public static final int unselectedIcon = R.drawable.unselected_icon;
    public static final int visaImage = R.drawable.visa_image;
    /**
     * Waitlist and appointment labels each have a background id and an icon id.
     */
    public static final int waitlistLabelBackground = R.drawable.waitlist_label_background;
    public static final int waitlistLabelIcon = R.drawable.waitlist_label_icon;
}
