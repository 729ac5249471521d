/*
 * refresh suspends while it loads the flags; the boolean checks do not suspend, so UI code can
 * call them directly and get the values last loaded.
 */
package com.meldenia.prescriptions.engine.repository

/**
 * Feature flags from the backend's /config. Until the first successful refresh every flag has its
 * default.
 */
interface FeatureFlagRepository {
    suspend fun refresh()
    fun isGooglePayEnabled(): Boolean
    fun isBasicSignupEnabled(): Boolean
    fun isNhsLoginOnlyEnabled(): Boolean
    fun isCoopPharmacyOpen(): Boolean
    fun isHrtExemptionEnabled(): Boolean
    fun isAndroidEnvironmentSwitcherVersionCurrent(): Boolean
    fun isOneClickEnabled(): Boolean
    fun isContactDetailsEnabled(): Boolean
    fun isNhsWarningHidden(): Boolean
}
