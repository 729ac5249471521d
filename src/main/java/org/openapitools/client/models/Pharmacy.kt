package org.openapitools.client.models

import java.io.Serializable
import java.math.BigDecimal

import com.google.gson.annotations.SerializedName

/**
 * @param name The name of the pharmacy
 * @param odsCode The ODS code of the pharmacy
 * @param distanceInKm The distance of the pharmacy in kilometers
 */


data class Pharmacy (

    /* The name of the pharmacy */
    @SerializedName("name")
    val name: kotlin.String? = null,

    /* The ODS code of the pharmacy */
    @SerializedName("ods_code")
    val odsCode: kotlin.String? = null,

    @SerializedName("address")
    val address: PharmacyAddress? = null,

    @SerializedName("contact")
    val contact: PharmacyContact? = null,

    @SerializedName("coordinates")
    val coordinates: PharmacyCoordinates? = null,

    /* The distance of the pharmacy in kilometers */
    @SerializedName("distance_in_km")
    val distanceInKm: BigDecimal? = null,

    @SerializedName("opening_times")
    val openingTimes: PharmacyOpeningTimes? = null

) : Serializable {

    /**
     * Every field defaults to null, so Pharmacy() is valid and callers must handle any missing
     * part. The same applies to distanceInKm.
     */
    companion object {
        /**
         * Java serialization checks this value, so changing it breaks reading previously
         * serialized instances.
         */
        private const val serialVersionUID: Long = 123
    }

}
