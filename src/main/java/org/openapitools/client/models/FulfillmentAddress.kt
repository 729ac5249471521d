package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so FulfillmentAddress() is a valid empty address, and any two
 * empty addresses are equal.
 */
data class FulfillmentAddress (

    @c_2("address_line1")
    val addressLine1: String? = null,

    @c_2("address_line2")
    val addressLine2: String? = null,

    @c_2("address_line3")
    val addressLine3: String? = null,

    @c_2("address_line4")
    val addressLine4: String? = null,

    @c_2("address_line5")
    val addressLine5: String? = null,

    @c_2("postcode")
    val postcode: String? = null

) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }

}
