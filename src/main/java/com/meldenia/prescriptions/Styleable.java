/*
 * Publishes the custom views' attribute arrays and the indexes into them, which are used together
 * when a view reads its XML attributes. A view passes the array to obtainStyledAttributes, then
 * reads each value from the returned TypedArray at the matching index, so an index only has
 * meaning with its own array.
 */
package com.meldenia.prescriptions;

/**
 * Styleable arrays and indexes of the custom views (res/values/attrs.xml).
 */
public final class Styleable {
    public static final int[] BulletedTextView = R.styleable.BulletedTextView;
    public static final int BulletedTextView_bulletPerLine = R.styleable.BulletedTextView_bulletPerLine;
    public static final int BulletedTextView_textResource = R.styleable.BulletedTextView_textResource;
    public static final int[] DashboardBarButton = R.styleable.DashboardBarButton;
    public static final int DashboardBarButton_selectedOnDashboard = R.styleable.DashboardBarButton_selectedOnDashboard;
    public static final int[] ServiceAppointmentLabel = R.styleable.ServiceAppointmentLabel;
    public static final int ServiceAppointmentLabel_serviceBookingType = R.styleable.ServiceAppointmentLabel_serviceBookingType;
    public static final int[] StepIndicator = R.styleable.StepIndicator;
    public static final int StepIndicator_currentStep = R.styleable.StepIndicator_currentStep;
    public static final int StepIndicator_maxStep = R.styleable.StepIndicator_maxStep;
}
