package org.openapitools.client.models

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so an empty instance is valid and callers must
 * null-check each value.
 */
data class GeneralPractitioner (

    @c_2("name")
    val name: kotlin.String? = null,

    @c_2("ods_code")
    val odsCode: kotlin.String? = null,

    @c_2("address")
    val address: PharmacyAddress? = null,

    @c_2("contact")
    val contact: PharmacyContact? = null,

    @c_2("coordinates")
    val coordinates: PharmacyCoordinates? = null,

    @c_2("distance_in_km")
    val distanceInKm: java.math.BigDecimal? = null,

    @c_2("supported")
    val supported: kotlin.Boolean? = null,

    @c_2("gp_soc")
    val gpSoc: GpSoc? = null,

    @c_2("non_im1_supported")
    val nonIm1Supported: kotlin.Boolean? = null,

    @c_2("preferred_contact_method")
    val preferredContactMethod: kotlin.String? = null,

    @c_2("preferred_email")
    val preferredEmail: kotlin.String? = null,

    @c_2("preferred_fax")
    val preferredFax: kotlin.String? = null

) : Serializable {

    companion object {
        /**
         * Java serialization compares this value, so changing it stops earlier serialized
         * instances from deserializing.
         */
        private const val serialVersionUID: Long = 123

    }

    /**
     * Values: EMIS,VISION,TPP,MICROTEST,UNKNOWN
     */
    enum class GpSoc(val value: kotlin.String) {
        /**
         * Each value string matches its constant name.
         */
        @c_2("EMIS") EMIS("EMIS"),
        @c_2("VISION") VISION("VISION"),
        @c_2("TPP") TPP("TPP"),
        @c_2("MICROTEST") MICROTEST("MICROTEST"),
        @c_2("UNKNOWN") UNKNOWN("UNKNOWN");
    }
}
