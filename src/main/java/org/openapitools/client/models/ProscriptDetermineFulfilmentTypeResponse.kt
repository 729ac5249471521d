/*
 * Carries the optional delivery mode that Gson reads from and writes to the JSON key deliveryMode.
 * Equality, hashing and toString depend only on that field, so two responses with no mode are
 * equal and both hash to 0.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class ProscriptDetermineFulfilmentTypeResponse(
    @field:SerializedName(value = "deliveryMode") val deliveryMode: ProscriptDetermineFulfilmentTypeResponse.DeliveryMode? = null
) : Serializable {

    /**
     * Values: Collection,LocalDelivery
     */
    enum class DeliveryMode(val value: kotlin.String) {

        /**
         * Gson matches the JSON string against these annotation values, and a string matching
         * neither constant is read as null.
         */
        @SerializedName(value = "Collection") Collection("Collection"),
        @SerializedName(value = "LocalDelivery") LocalDelivery("LocalDelivery");
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }

        if (o !is ProscriptDetermineFulfilmentTypeResponse) {
            return false
        }

        val proscriptDetermineFulfilmentTypeResponse = o
        return this.deliveryMode == proscriptDetermineFulfilmentTypeResponse.deliveryMode
    }

    override fun hashCode(): kotlin.Int {
        return (deliveryMode?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProscriptDetermineFulfilmentTypeResponse(deliveryMode=$deliveryMode)"
    }

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
