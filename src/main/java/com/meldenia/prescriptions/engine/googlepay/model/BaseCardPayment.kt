package com.meldenia.prescriptions.engine.googlepay.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * An object describing a card as an accepted payment method
 * Parameters contains information required to support card payment
 *
 * @property type: Defaults to "CARD"
 */
@Keep
data class BaseCardPayment(
    val type: String = "CARD",
    val parameters: Parameters
) : Serializable {
    /**
     * Parameters contain information required to support card authentication
     *
     * @property allowedAuthMethods: Supported authentication methods. Possible values are:
     *   • PAN_ONLY
     *   • CRYPTOGRAM_3DS
     * @property allowedCardNetworks: Supported card networks
     */
    @Keep
    data class Parameters(
        val allowedAuthMethods: List<AuthMethods>,
        val allowedCardNetworks: List<CardNetworks>
    ) : Serializable

    /**
     * Possible values @authMethods can take for a given @Parameters
     */
    @Keep
    enum class AuthMethods(val value: String) {
        /**
         * value holds the exact text apart from the constant name, so a constant can be renamed
         * without changing value; keep each string as it is.
         */
        PAN_ONLY("PAN_ONLY"),
        CRYPTOGRAM_3DS("CRYPTOGRAM_3DS")
    }

    /**
     * Possible values @cardNetworks can take for a given @Parameters
     */
    @Keep
    enum class CardNetworks(val value: String) {
        /**
         * Each value spells its network in upper case, the same as the constant name.
         */
        AMEX("AMEX"),
        DISCOVER("DISCOVER"),
        INTERAC("INTERAC"),
        JCB("JCB"),
        MASTERCARD("MASTERCARD"),
        MIR("MIR"),
        VISA("VISA")
    }
}
