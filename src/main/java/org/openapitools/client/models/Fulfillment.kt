/*
 * States how an order is fulfilled: one of five delivery kinds, the pharmacy's ODS code and name,
 * and a delivery address. The data class compares these four fields, and the address is compared
 * by its own parts.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Fulfillment (

    @SerializedName("delivery_type")
    val deliveryType: DeliveryType,

    @SerializedName("pharmacy_ods_code")
    val pharmacyOdsCode: String,

    @SerializedName("pharmacy_name")
    val pharmacyName: String,

    @SerializedName("address")
    val address: FulfillmentAddress

) : Serializable {

    /**
    * Values: homeDelivery,pharmacyDelivery,collectFromPharmacy,collectFromLocker,collectFromCoopPO
    */
    enum class DeliveryType(private val value: kotlin.String) {
        @SerializedName("homeDelivery") homeDelivery("homeDelivery"), 
        @SerializedName("pharmacyDelivery") pharmacyDelivery("pharmacyDelivery"), 
        @SerializedName("collectFromPharmacy") collectFromPharmacy("collectFromPharmacy"), 
        @SerializedName("collectFromLocker") collectFromLocker("collectFromLocker"), 
        @SerializedName("collectFromCoopPO") collectFromCoopPO("collectFromCoopPO");
    }
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
