/*
 * Pairs a pharmacy with its distance from a search point. A secondary constructor builds that pair
 * from the API's pharmacy model.
 */
package com.meldenia.prescriptions.model.pharmacy

import com.meldenia.prescriptions.model.AddressLines
import java.io.Serializable
import org.openapitools.client.models.PharmacyApiPharmacy

data class PharmacyLookupResult (val distance:Double, val pharmacy: Pharmacy): Serializable{
    companion object {}

    /**
     * Throws NullPointerException if distanceInMiles or address is missing. A missing name or ODS
     * code becomes an empty string, and opening hours are always null.
     */
    constructor(directDeliveryPharmacy: org.openapitools.client.models.PharmacyApiPharmacy) : this(
        distance = directDeliveryPharmacy.distanceInMiles!!.toDouble(),
        pharmacy = Pharmacy(
            name = directDeliveryPharmacy.name?:"",
            address = directDeliveryPharmacy.address!!.let {
                // The five address lines keep their order and may contain nulls. A missing
                // postcode becomes an empty string.
                AddressLines(
                    listOf(it.addressLine1, it.addressLine2, it.addressLine3, it.addressLine4, it.addressLine5),
                    it.postcode ?: ""
                )
            },
            phone = directDeliveryPharmacy.phone,
            openingHours = null,
            odsCode = directDeliveryPharmacy.odsCode?:""
        )
    )
}
