package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * @param postcode The postcode of the pharmacy
 */


data class PharmacyAddress (

    @SerializedName("address_line1")
    val addressLine1: kotlin.String? = null,

    /* address line 2 */
    @SerializedName("address_line2")
    val addressLine2: kotlin.String? = null,

    /* address line 3 */
    @SerializedName("address_line3")
    val addressLine3: kotlin.String? = null,

    /* The postcode of the pharmacy */
    @SerializedName("postcode")
    val postcode: kotlin.String? = null

) : Serializable {

    /**
     * All four parts default to null. Address formatting must not assume any line or the postcode
     * is present.
     */
    companion object {
        /**
         * Changing this breaks Java deserialization of previously stored instances.
         */
        private const val serialVersionUID: Long = 123
    }

}
