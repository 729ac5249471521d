package com.meldenia.prescriptions.engine.googlepay.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Information about the merchant requesting a payment
 *
 * @property merchantName: Name of the merchant
 */
@Keep
data class MerchantInfo(
    val merchantName: String
) : Serializable
