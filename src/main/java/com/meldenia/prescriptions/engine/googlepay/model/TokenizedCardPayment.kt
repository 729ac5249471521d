package com.meldenia.prescriptions.engine.googlepay.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Pass along tokenized information to a payment gateway.
 *
 * @property type: Defaults to 'CARD'
 * @property parameters: information required to support a card payment
 * @property tokenizationSpecification: information describing how the payment data is tokenized
 */
@Keep
data class TokenizedCardPayment(
    val type: String = "CARD",
    val parameters: BaseCardPayment.Parameters,
    val tokenizationSpecification: TokenizationSpecification
) : Serializable {
    /**
     * Describes required parameters for gateway
     *
     * @property type: Defaults to 'PAYMENT_GATEWAY'
     * @property parameters: gateway parameters
     */
    @Keep
    data class TokenizationSpecification(
        val type: String = "PAYMENT_GATEWAY",
        val parameters: Parameters
    ) : Serializable {
        /**
         * @property gateway: Gateway type
         * @property gatewayMerchantId: merchant identifier at the gateway
         */
        @Keep
        data class Parameters(
            val gateway: String,
            val gatewayMerchantId: String
        ) : Serializable
    }
}
