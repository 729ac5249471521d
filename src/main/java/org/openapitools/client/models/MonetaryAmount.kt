package org.openapitools.client.models

import java.io.Serializable

/** 
 * 
 * @param mainDigits The amount digits before the decimal point
 * @param fractionDigits The amount digits after the decimal point
 * @param currencyCode The currency
 */

data class MonetaryAmount (
    /* The amount digits before the decimal point */
    @com.google.gson.annotations.SerializedName("main_digits") 
    val mainDigits: kotlin.Int,
    /* The amount digits after the decimal point */
    @com.google.gson.annotations.SerializedName("fraction_digits") 
    val fractionDigits: kotlin.Int,
    /* The currency */
    @com.google.gson.annotations.SerializedName("currency_code") 
    val currencyCode: kotlin.String?
) : Serializable{
    /**
     * The amount is held as two whole Ints, never a floating value. The nullable currencyCode has
     * no default, so it must still be passed.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
