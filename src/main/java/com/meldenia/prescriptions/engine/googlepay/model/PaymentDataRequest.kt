package com.meldenia.prescriptions.engine.googlepay.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Arrays

/**
 * Describes a payment data request object
 *
 * @property apiVersion: Major version of the Google Pay API
 * @property apiVersionMinor: Minor version of the Google Pay API
 * @property allowedPaymentMethods: Array of supported payment methods. Each payment method object contains parameters required to make a payment request
 * @property transactionInfo: Information of a transaction to be performed
 * @property merchantInfo: Information about the merchant requesting a payment
 */
@Keep
data class PaymentDataRequest(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val allowedPaymentMethods: Array<TokenizedCardPayment>,
    val transactionInfo: TransactionInfo,
    val merchantInfo: MerchantInfo
) : Serializable {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as PaymentDataRequest

        if (apiVersion != other.apiVersion) return false
        if (apiVersionMinor != other.apiVersionMinor) return false
        // Order-sensitive: the same methods listed in another order are not equal.
        if (!Arrays.equals(allowedPaymentMethods, other.allowedPaymentMethods)) return false
        if (transactionInfo != other.transactionInfo) return false
        if (merchantInfo != other.merchantInfo) return false
        return true
    }

    /**
     * Every field compared in equals must feed in here too. Example: apiVersion 2 and minor 0 give
     * 2*31+0 = 62 after the second step; overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = apiVersion
        result = 31 * result + apiVersionMinor
        result = 31 * result + Arrays.hashCode(allowedPaymentMethods)
        result = 31 * result + transactionInfo.hashCode()
        result = 31 * result + merchantInfo.hashCode()
        return result
    }
}
