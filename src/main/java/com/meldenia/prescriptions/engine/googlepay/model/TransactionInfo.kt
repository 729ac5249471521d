/*
 * Models the transaction details of a Google Pay request: a total in GBP for GB, kept as a string,
 * and marked final or estimated.
 */
package com.meldenia.prescriptions.engine.googlepay.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TransactionInfo(
    val currencyCode: CurrencyCode,
    val countryCode: CountryCode,
    val totalPrice: String,
    val totalPriceStatus: TotalPriceStatus
) : Serializable {
    @Keep
    enum class TotalPriceStatus(val value: String) {
        FINAL("FINAL"),
        ESTIMATED("ESTIMATED")
    }

    @Keep
    enum class CurrencyCode(val value: String) {
        GBP("GBP")
    }

    @Keep
    enum class CountryCode(val value: String) {
        GB("GB")
    }
}
