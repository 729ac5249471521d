/*
 * Translates Fulfillment.DeliveryType into a DeliveryMethod, returning null for collectFromCoopPO
 * and collectFromLocker, which have no matching method.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import org.openapitools.client.models.Fulfillment

enum class DeliveryMethod {
    HOME_DELIVERY,
    COLLECT,
    PHARMACY_DELIVERY;

    companion object {
        fun fromDeliveryType(deliveryType: Fulfillment.DeliveryType): DeliveryMethod? {
            // The when is an expression listing every constant, so a new DeliveryType will not
            // compile until it is mapped here.
            return when (deliveryType) {
                Fulfillment.DeliveryType.homeDelivery -> HOME_DELIVERY
                Fulfillment.DeliveryType.collectFromPharmacy -> COLLECT
                Fulfillment.DeliveryType.pharmacyDelivery -> PHARMACY_DELIVERY
                Fulfillment.DeliveryType.collectFromCoopPO -> null
                Fulfillment.DeliveryType.collectFromLocker -> null
            }
        }
    }
}
