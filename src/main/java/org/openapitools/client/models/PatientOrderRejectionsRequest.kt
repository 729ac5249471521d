/*
 * Request body naming the order to reject, sent as order_id.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Rejection of an amended order.
 * @param orderId Order being rejected
 */

data class PatientOrderRejectionsRequest (

    /* Order being rejected */
    @SerializedName("order_id")
    val orderId: kotlin.String

) : Serializable {
    companion object {
        /**
         * Fixed so that Java-serialised instances stay readable while the fields stay compatible.
         */
        private const val serialVersionUID: Long = 123
    }
}
