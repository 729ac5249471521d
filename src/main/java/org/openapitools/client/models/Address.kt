package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * No property has a default, so nullable ones must still be passed explicitly, null included.
 */
data class Address (

    @c_2("address_line1")
    val addressLine1: kotlin.String,

    @c_2("postcode")
    val postcode: kotlin.String,

    @c_2("id")
    val id: kotlin.Long?,

    @c_2("address_line2")
    val addressLine2: kotlin.String?,

    @c_2("address_line3")
    val addressLine3: kotlin.String?,

    @c_2("address_line4")
    val addressLine4: kotlin.String?,

    @c_2("address_line5")
    val addressLine5: kotlin.String?,

    @c_2("name")
    val name: kotlin.String?

)  : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}
