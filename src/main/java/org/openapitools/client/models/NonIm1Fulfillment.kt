package org.openapitools.client.models

import java.io.Serializable

/**
 * Both address and deliveryType are required, so no fulfillment exists without a delivery type.
 */
data class NonIm1Fulfillment (
    @pb.c_2("address") 
    var address: FulfillmentAddress,
    @pb.c_2("delivery_type") 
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
         * The annotation gives the serialized name. Keep it equal to the constructor string when
         * renaming a constant.
         */
        @pb.c_2("homeDelivery") homeDelivery("homeDelivery"),
        @pb.c_2("collectFromPharmacy") collectFromPharmacy("collectFromPharmacy"),
        @pb.c_2("collectFromLocker") collectFromLocker("collectFromLocker"),
        @pb.c_2("collectFromCoopPO") collectFromCoopPO("collectFromCoopPO");
    }
}
