/*
 * Reads device accessibility settings and records them as Firebase user properties through
 * FirebaseAnalyticsProvider.setUserProperty, one property per method. Each method returns without
 * reading settings or writing anything when the build wrapper reports analytics disabled. Font
 * scale is sorted into a FontScalingGroup and its name is recorded. Screen width, screen reader
 * and bold text are written as plain strings.
 */
package com.meldenia.prescriptions.engine.analytics

import kotlin.ranges.ClosedFloatingPointRange
import wrappers.BuildConfigWrapper
import wrappers.SystemSettingsWrapper

class AccessibilityAnalyticsImpl(
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    private val systemSettingsWrapper: SystemSettingsWrapper,
    private val buildConfigWrapper: BuildConfigWrapper
) : AccessibilityAnalytics {

    override fun logFontScaling() {
        if (buildConfigWrapper.isAnalyticsDisabled()) return

        val scale: Float = systemSettingsWrapper.fontScale()
        // fromScale tests ranges in the order L, M, S, XL and falls back to XXL; e.g. 0.7 lies in
        // both M and S and yields M, and 1.15 yields XL.
        val group: FontScalingGroup = FontScalingGroup.fromScale(scale)

        firebaseAnalyticsProvider.setUserProperty("font_scaling_android", group.name)
    }

    override fun logScreenWidth(width: Int) {
        if (buildConfigWrapper.isAnalyticsDisabled()) return

        // Width is stored as its decimal string, e.g. 1080 becomes "1080".
        firebaseAnalyticsProvider.setUserProperty("screen_width_pixels", width.toString())
    }

    override fun logScreenReader() {
        if (buildConfigWrapper.isAnalyticsDisabled()) return
        when (systemSettingsWrapper.isTalkBackEnabled()) {
            true -> firebaseAnalyticsProvider.setUserProperty("enabled_screen_reader", "TalkBack")
            false -> firebaseAnalyticsProvider.setUserProperty("enabled_screen_reader", "none")
        }
    }

    override fun logBoldText() {
        if (buildConfigWrapper.isAnalyticsDisabled()) return
        when (systemSettingsWrapper.isBoldTextEnabled()) {
            true -> firebaseAnalyticsProvider.setUserProperty("bold_text_ios", "true")
            false -> firebaseAnalyticsProvider.setUserProperty("bold_text_ios", "false")
        }
    }

    enum class FontScalingGroup(private val range: ClosedFloatingPointRange<Float>) {
        S(Float.MIN_VALUE.rangeTo(0.7f)),
        M(0.7f.rangeTo(1.0f)),
        L(1.0f.rangeTo(1.0f)),
        XL(1.0f.rangeTo(1.3f)),
        /**
         * Neighbouring ranges share endpoints, so the check order in fromScale decides the group
         * for 0.7, 1.0 and 1.3.
         */
        XXL(1.3f.rangeTo(Float.MAX_VALUE));

        companion object {
            // L is checked first so that exactly 1.0 maps to L rather than M or XL
            fun fromScale(scale: Float): FontScalingGroup {
                return when (scale) {
                    in L.range -> L
                    in M.range -> M
                    in S.range -> S
                    in XL.range -> XL
                    else -> XXL
                }
            }
        }
    }
}
