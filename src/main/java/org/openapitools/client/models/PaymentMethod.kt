package org.openapitools.client.models

import com.google.gson.annotations.SerializedName

/**
 * * `CARD`: Card * `APPLE_PAY`: Apple Pay * `GOOGLE_PAY`: Google Pay
 *
 * Values: CARD,APPLE_PAY,GOOGLE_PAY
 */


enum class PaymentMethod(val value: kotlin.String){

    /**
     * The annotation string, the constructor value and the constant name match. Keep all three in
     * step, since toString returns value.
     */
    @SerializedName("CARD")
    CARD("CARD"),

    @SerializedName("APPLE_PAY")
    APPLE_PAY("APPLE_PAY"),

    @SerializedName("GOOGLE_PAY")
    GOOGLE_PAY("GOOGLE_PAY");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     */
    override fun toString(): kotlin.String = value

    /**
     * This empty companion lets extension functions be declared on PaymentMethod.Companion.
     */
    companion object
}
