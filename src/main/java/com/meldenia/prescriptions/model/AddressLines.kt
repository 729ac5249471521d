/*
 * Collects address lines from either generated API address model, dropping null lines and turning
 * a missing postcode into an empty string.
 */
package com.meldenia.prescriptions.model

import java.io.Serializable
import org.openapitools.client.models.DimecPharmacyAddress
import org.openapitools.client.models.FulfillmentAddress

class AddressLines(addressLines: List<String?>, val postCode: String) : Serializable {

    /**
     * Only nulls are removed; empty non-null strings stay and become blank lines in toSingleLine.
     */
    val addressLines: List<String> = addressLines.filterNotNull()

    constructor(fulfillmentAddress: FulfillmentAddress) : this(
        listOf(
            fulfillmentAddress.addressLine1,
            fulfillmentAddress.addressLine2,
            fulfillmentAddress.addressLine3,
            fulfillmentAddress.addressLine4,
            fulfillmentAddress.addressLine5
        ),
        fulfillmentAddress.postcode.orEmpty()
    )

    constructor(dimecPharmacyAddress: DimecPharmacyAddress) : this(
        listOf(
            dimecPharmacyAddress.addressLine1,
            dimecPharmacyAddress.addressLine2,
            dimecPharmacyAddress.addressLine3,
            dimecPharmacyAddress.addressLine4,
            dimecPharmacyAddress.addressLine5
        ),
        dimecPharmacyAddress.postcode.orEmpty()
    )

    /**
     * Joins lines with line breaks, not spaces, then trims the last one: lines "1 High St", null,
     * "Town" with postCode "AB1" give "1 High St\nTown\nAB1"; an empty postcode leaves no trailing
     * break.
     */
    fun toSingleLine() = buildString {
        addressLines.forEach { appendLine(it) }
        appendLine(postCode)
    }.trim()
}
