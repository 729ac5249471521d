package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * All four fields are non-null with no defaults, so each must be given.
 */
data class Fulfillment (

    @c_2("delivery_type")
    val deliveryType: DeliveryType,

    @c_2("pharmacy_ods_code")
    val pharmacyOdsCode: String,

    @c_2("pharmacy_name")
    val pharmacyName: String,

    @c_2("address")
    val address: FulfillmentAddress

) : Serializable {

    /**
    * Values: homeDelivery,pharmacyDelivery,collectFromPharmacy,collectFromLocker,collectFromCoopPO
    */
    enum class DeliveryType(private val value: kotlin.String) {
        /**
         * Each constant's annotation string and constructor value repeat its name; renaming one
         * means renaming all three together.
         */
        @c_2("homeDelivery") homeDelivery("homeDelivery"), 
        @c_2("pharmacyDelivery") pharmacyDelivery("pharmacyDelivery"), 
        @c_2("collectFromPharmacy") collectFromPharmacy("collectFromPharmacy"), 
        @c_2("collectFromLocker") collectFromLocker("collectFromLocker"), 
        @c_2("collectFromCoopPO") collectFromCoopPO("collectFromCoopPO");
    }
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
