/*
 * Holds a pharmacy's latitude and longitude as optional BigDecimal values, which Gson binds to the
 * JSON keys latitude and longitude.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

data class PharmacyCoordinates (

    @SerializedName("latitude")
    private val latitude: BigDecimal? = null,

    @SerializedName("longitude")
    private val longitude: BigDecimal? = null

) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 123
    }
}
