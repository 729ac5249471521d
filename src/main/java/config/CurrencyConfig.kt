/*
 * Both values are fixed enum constants returned on every call, with nothing read from the device
 * locale or settings.
 */
package config

import com.meldenia.prescriptions.engine.googlepay.model.TransactionInfo

/**
 * The country and currency a Google Pay transaction is priced in; TransactionInfo allows only GB and
 * pounds sterling.
 */
object CurrencyConfig {
    fun countryCode(): TransactionInfo.CountryCode = TransactionInfo.CountryCode.GB

    fun currencyCode(): TransactionInfo.CurrencyCode = TransactionInfo.CurrencyCode.GBP
}
