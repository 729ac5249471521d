package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName as c_2

/**
 * BigDecimal keeps the exact decimal digits; either coordinate may be null.
 */
data class PharmacyCoordinates (

    @c_2("latitude")
    private val latitude: BigDecimal? = null,

    @c_2("longitude")
    private val longitude: BigDecimal? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
