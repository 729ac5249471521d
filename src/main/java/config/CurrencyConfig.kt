package config

/**
 * Where the app takes payment: the United Kingdom, in pounds sterling.
 */
object CurrencyConfig {
    fun countryCode(): String = "GB"

    fun currencyCode(): String = "GBP"
}
