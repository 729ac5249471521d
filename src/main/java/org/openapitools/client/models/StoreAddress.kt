package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 
 * @param addressLine1 line 1 of the address
 * @param addressLine2 line 2 of the address
 * @param addressLine3 line 3 of the address
 * @param addressLine4 line 4 of the address
 * @param postcode Postcode of the store
 */


data class StoreAddress (
    /* line 1 of the address */
    @SerializedName("address_line1")
    val addressLine1: kotlin.String? = null,
    /* line 2 of the address */
    @SerializedName("address_line2")
    val addressLine2: kotlin.String? = null,
    /* line 3 of the address */
    @SerializedName("address_line3")
    val addressLine3: kotlin.String? = null,
    /* line 4 of the address */
    @SerializedName("address_line4")
    val addressLine4: kotlin.String? = null,
    /* Postcode of the store */
    @SerializedName("postcode")
    val postcode: kotlin.String? = null
) : Serializable {
    /**
     * All five parts default to null, so callers must handle any missing one. Changing this
     * constant breaks deserializing earlier addresses, including those nested in Store.
     */
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
