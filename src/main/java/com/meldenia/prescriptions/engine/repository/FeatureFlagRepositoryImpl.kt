/*
 * Holds the latest server configuration and answers boolean feature queries from its features map,
 * falling back to a per-flag default. Nothing is fetched on demand: until refresh succeeds, every
 * query returns its default, and a failed refresh keeps the previous config. The environment
 * switcher check compares a build-time value with the server's value instead of reading a flag.
 */
package com.meldenia.prescriptions.engine.repository

import com.meldenia.prescriptions.engine.commands.config.GetFeatureFlagsCommand
import org.openapitools.client.models.ConfigResponse
import wrappers.BuildConfigWrapper

internal class FeatureFlagRepositoryImpl(
    private val getFeatureFlagsCommand: GetFeatureFlagsCommand,
    private val buildConfigWrapper: BuildConfigWrapper
) : FeatureFlagRepository {

    /**
     * Replaced only on a successful fetch and never cleared here.
     */
    private var config: ConfigResponse? = null

    override suspend fun refresh() {
        getFeatureFlagsCommand.execute().onSuccess {
            config = it
        }
    }

    override fun isGooglePayEnabled(): Boolean {
        return featureEnabled(FEATURE_GOOGLE_PAY_KEY, false)
    }

    override fun isBasicSignupEnabled(): Boolean {
        return featureEnabled(FEATURE_BASIC_SIGNUP_KEY, false)
    }

    override fun isNhsLoginOnlyEnabled(): Boolean {
        return featureEnabled(FEATURE_NHS_LOGIN_ONLY_KEY, false)
    }

    override fun isCoopPharmacyOpen(): Boolean {
        // Unlike the other flags, this one defaults to true, so it reads as open while no config
        // is loaded or while the key is absent.
        return featureEnabled(FEATURE_COOP_PHARMACY_OPEN_KEY, true)
    }

    /**
     * A missing config, a null features map and an absent key all yield the default; for example,
     * with features {"one_click_enabled": true}, isOneClickEnabled is true while
     * isContactDetailsEnabled returns false.
     */
    private fun featureEnabled(key: String, defaultValue: Boolean): Boolean {
        return config?.features?.get(key) ?: defaultValue
    }

    override fun isHrtExemptionEnabled(): Boolean {
        return featureEnabled(FEATURE_HRT_EXEMPTION_ENABLED_KEY, false)
    }

    override fun isOneClickEnabled(): Boolean {
        return featureEnabled(FEATURE_ONE_CLICK_KEY, false)
    }

    override fun isContactDetailsEnabled(): Boolean {
        return featureEnabled(FEATURE_CONTACT_DETAILS_KEY, false)
    }

    override fun isNhsWarningHidden(): Boolean {
        return featureEnabled(FEATURE_NHS_WARNING_HIDDEN_KEY, false)
    }

    override fun isAndroidEnvironmentSwitcherVersionCurrent(): Boolean {
        val currentVersion = buildConfigWrapper.androidEnvironmentSwitcherVersion()
        // This is null until a refresh succeeds, so the check then passes only if the build value
        // is also null.
        val serverVersion = config?.androidEnvironmentSwitcherVersion
        return currentVersion == serverVersion
    }

    companion object {
        const val FEATURE_GOOGLE_PAY_KEY = "google_pay_enabled"
        const val FEATURE_BASIC_SIGNUP_KEY = "basic_signup_enabled"
        const val FEATURE_NHS_LOGIN_ONLY_KEY = "nhs_login_only_enabled"
        const val FEATURE_COOP_PHARMACY_OPEN_KEY = "coop_pharmacy_open"
        const val FEATURE_HRT_EXEMPTION_ENABLED_KEY = "hrt_exemption_enabled"
        const val FEATURE_ONE_CLICK_KEY = "one_click_enabled"
        const val FEATURE_CONTACT_DETAILS_KEY = "contact_details_enabled"
        const val FEATURE_NHS_WARNING_HIDDEN_KEY = "nhs_warning_hidden"
    }
}
