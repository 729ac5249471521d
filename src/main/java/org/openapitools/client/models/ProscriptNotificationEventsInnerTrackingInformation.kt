package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * @param trackingId Tracking id related to the delivery partner of the order
 * @param deliveryPartner Name of the delivery partner related to the order
 * @param trackingUrl Tracking url related to the delivery partner of the order
 */

data class ProscriptNotificationEventsInnerTrackingInformation (

    /* Tracking id related to the delivery partner of the order */
    @SerializedName("trackingId")
    val trackingId: kotlin.String? = null,

    /* Name of the delivery partner related to the order */
    @SerializedName("deliveryPartner")
    val deliveryPartner: kotlin.String? = null,

    /* Tracking url related to the delivery partner of the order */
    @SerializedName("trackingUrl")
    val trackingUrl: kotlin.String? = null

) : Serializable
{
    companion object {
        /**
         * Java serialization rejects stored copies whose serialVersionUID differs, so changing 123
         * breaks reading back instances serialized earlier; every model here uses 123.
         */
        private const val serialVersionUID: Long = 123
    }
}
