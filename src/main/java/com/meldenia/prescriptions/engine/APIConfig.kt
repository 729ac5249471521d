/*
 * Gives each backend environment its client ids, NHS login issuer, Intercom keys, wallet
 * environment and analytics label. The backend base URL and the issuer are taken from Java system
 * properties at the moment they are read.
 */
package com.meldenia.prescriptions.engine

/**
 * The backends the app can talk to and their per-environment keys. Every environment reaches the
 * backend through the base URL setting: the Java system property `backend.url` (ending in "/"),
 * else the local backend stand-in's default address. The NHS login issuer is the environment's
 * address unless the setting `nhs.issuer.url` points it elsewhere (at this machine's stand-in).
 */
object APIConfig {

    const val BASE_URL_PROPERTY = "backend.url"
    const val NHS_ISSUER_PROPERTY = "nhs.issuer.url"
    private const val DEFAULT_BASE_URL = "http://localhost:8089/"

    /** WalletConstants.ENVIRONMENT_PRODUCTION and ENVIRONMENT_TEST. */
    private const val WALLET_ENVIRONMENT_PRODUCTION = 1
    /**
     * Passed as googlePayWalletEnvironment: UAT gets the test value and LIVE the production one.
     */
    private const val WALLET_ENVIRONMENT_TEST = 3

    enum class Environment(
        val clientID: String,
        val nhsClientId: String,
        private val nhsIssuer: String,
        val intercomKeyEU: String,
        val intercomAppIDEU: String,
        val googlePayWalletEnvironment: Int,
        val analyticsEnvironmentValue: String,
    ) {
        UAT(
            clientID = "prescriptions-android-uat",
            nhsClientId = "prescriptions-uat",
            nhsIssuer = "https://auth.sandpit.signin.nhs.uk",
            intercomKeyEU = "android_sdk-uat",
            intercomAppIDEU = "uat",
            googlePayWalletEnvironment = WALLET_ENVIRONMENT_TEST,
            analyticsEnvironmentValue = "uat",
        ),
        LIVE(
            clientID = "prescriptions-android",
            nhsClientId = "prescriptions",
            nhsIssuer = "https://auth.login.nhs.uk",
            intercomKeyEU = "android_sdk-live",
            intercomAppIDEU = "live",
            googlePayWalletEnvironment = WALLET_ENVIRONMENT_PRODUCTION,
            analyticsEnvironmentValue = "live",
        );

        /**
         * This getter runs on every access, so setting the property later changes what new
         * Retrofit instances receive. An unset or blank value such as "  " falls back to
         * DEFAULT_BASE_URL. Retrofit rejects a base URL that does not end in "/".
         */
        val baseURL: String
            get() = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL

        /**
         * Any non-blank value of the property replaces the issuer for both environments; an unset
         * or blank value gives the environment's own nhsIssuer.
         */
        val nhsIssuerURI: String
            get() = System.getProperty(NHS_ISSUER_PROPERTY)?.takeIf { it.isNotBlank() } ?: nhsIssuer
    }
}
