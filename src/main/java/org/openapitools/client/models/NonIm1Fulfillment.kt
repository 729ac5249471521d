/*
 * Describes how an order is fulfilled: a delivery address plus one delivery type, both mapped by
 * Gson from JSON. The nested enum fixes the delivery_type strings that are accepted, and each
 * string matches its constant name.
 */
package org.openapitools.client.models

import java.io.Serializable

data class NonIm1Fulfillment (
    @com.google.gson.annotations.SerializedName("address") 
    var address: FulfillmentAddress,
    @com.google.gson.annotations.SerializedName("delivery_type") 
    var deliveryType: DeliveryType
) : Serializable{
    companion object {
        private const val serialVersionUID: Long = 123
    }

    /**
    * 
    * Values: homeDelivery,collectFromPharmacy,collectFromLocker,collectFromCoopPO
    */
    enum class DeliveryType(private val value: kotlin.String) {
        /**
         * Gson maps each constant through its SerializedName string, and an incoming string with
         * no match reads as null.
         */
        @com.google.gson.annotations.SerializedName("homeDelivery") homeDelivery("homeDelivery"),
        @com.google.gson.annotations.SerializedName("collectFromPharmacy") collectFromPharmacy("collectFromPharmacy"),
        @com.google.gson.annotations.SerializedName("collectFromLocker") collectFromLocker("collectFromLocker"),
        @com.google.gson.annotations.SerializedName("collectFromCoopPO") collectFromCoopPO("collectFromCoopPO");
    }
}
