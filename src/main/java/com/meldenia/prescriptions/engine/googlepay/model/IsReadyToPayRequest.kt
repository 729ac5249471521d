package com.meldenia.prescriptions.engine.googlepay.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Arrays

/**
 * @apiVersion: Major version of the Google Pay API
 * @apiVersionMinor: Minor version of the Google Pay API
 * @allowedPaymentMethods: Array of supported payment methods.
 *      Each payment method object contains parameters required to make a payment request
 * @existingPaymentMethodRequired: Whether an existing payment method is required
 */
@Keep
data class IsReadyToPayRequest(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val allowedPaymentMethods: Array<BaseCardPayment>,
    val existingPaymentMethodRequired: Boolean
) : Serializable {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as IsReadyToPayRequest

        if (apiVersion != other.apiVersion) return false
        if (apiVersionMinor != other.apiVersionMinor) return false
        // Element-by-element check: the same payment methods in a different order make the
        // requests unequal.
        if (!Arrays.equals(allowedPaymentMethods, other.allowedPaymentMethods)) return false
        return existingPaymentMethodRequired == other.existingPaymentMethodRequired
    }

    /**
     * Must stay in step with equals, so content-equal arrays give the same hash here. Int overflow
     * wraps, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = apiVersion
        result = 31 * result + apiVersionMinor
        result = 31 * result + Arrays.hashCode(allowedPaymentMethods)
        result = 31 * result + existingPaymentMethodRequired.hashCode()
        return result
    }
}
