/*
 * Holds a postal address of up to five free-text lines and a postcode. Every part is optional and
 * defaults to null, so an empty JSON object yields an address with all parts null.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class FulfillmentAddress (

    @SerializedName("address_line1")
    val addressLine1: String? = null,

    @SerializedName("address_line2")
    val addressLine2: String? = null,

    @SerializedName("address_line3")
    val addressLine3: String? = null,

    @SerializedName("address_line4")
    val addressLine4: String? = null,

    @SerializedName("address_line5")
    val addressLine5: String? = null,

    @SerializedName("postcode")
    val postcode: String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
