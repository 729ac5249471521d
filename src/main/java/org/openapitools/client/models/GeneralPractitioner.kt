/*
 * Models one general practitioner record that Gson reads and writes as JSON. Each property is
 * bound to the snake_case key named in its SerializedName annotation. Address, contact and
 * coordinates are nested objects, and the practice system is an enum. Every property is nullable
 * with a null default, so a record can be built from any subset of fields.
 */
package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class GeneralPractitioner (

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("ods_code")
    val odsCode: kotlin.String? = null,

    @SerializedName("address")
    val address: PharmacyAddress? = null,

    @SerializedName("contact")
    val contact: PharmacyContact? = null,

    @SerializedName("coordinates")
    val coordinates: PharmacyCoordinates? = null,

    @SerializedName("distance_in_km")
    val distanceInKm: java.math.BigDecimal? = null,

    @SerializedName("supported")
    val supported: kotlin.Boolean? = null,

    @SerializedName("gp_soc")
    val gpSoc: GpSoc? = null,

    @SerializedName("non_im1_supported")
    val nonIm1Supported: kotlin.Boolean? = null,

    @SerializedName("preferred_contact_method")
    val preferredContactMethod: kotlin.String? = null,

    @SerializedName("preferred_email")
    val preferredEmail: kotlin.String? = null,

    @SerializedName("preferred_fax")
    val preferredFax: kotlin.String? = null

) : Serializable {

    companion object {
        /**
         * Fixed Java serialization version, so changing it stops earlier serialized instances from
         * being read back.
         */
        private const val serialVersionUID: Long = 123

    }

    /**
     * Values: EMIS,VISION,TPP,MICROTEST,UNKNOWN
     */
    enum class GpSoc(val value: kotlin.String) {
        /**
         * Gson matches incoming strings against these SerializedName values, and a string matching
         * no constant reads as null rather than UNKNOWN.
         */
        @SerializedName("EMIS") EMIS("EMIS"),
        @SerializedName("VISION") VISION("VISION"),
        @SerializedName("TPP") TPP("TPP"),
        @SerializedName("MICROTEST") MICROTEST("MICROTEST"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");
    }
}
