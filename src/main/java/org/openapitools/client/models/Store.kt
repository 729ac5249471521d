package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Store details
 * @param name Name of the store
 * @param phoneNumber Phone number of the store
 * @param openingTimes Opening times of the store
 * @param address Address of the store
 * @param restrictedAccess Whether access is restricted
 */


data class Store (
    /* Name of the store */
    @SerializedName("name")
    val name: kotlin.String? = null,
    /* Phone number of the store */
    @SerializedName("phone_number")
    val phoneNumber: kotlin.String? = null,
    /* Opening times of the store */
    @SerializedName("opening_times")
    val openingTimes: kotlin.String? = null,

    @SerializedName("address")
    val address: StoreAddress? = null,
    /* Whether access is restricted */
    @SerializedName("restricted_access")
    val restrictedAccess: kotlin.Boolean? = null
) : Serializable {
    /**
     * Keep this value when fields change compatibly. Address is a StoreAddress, which must stay
     * Serializable, or serializing a Store with an address fails.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
