/*
 * Declares the four accessibility user-property logging calls.
 */
package com.meldenia.prescriptions.engine.analytics

interface AccessibilityAnalytics {
    fun logFontScaling()
    fun logScreenWidth(width: Int)
    fun logScreenReader()
    fun logBoldText()
}
