/*
 * Answers, from a pharmacy lookup, whether the selected pharmacy's details can be shown and
 * whether it can deliver.
 */
package v3

import pharmacy.PharmacyLookup

/**
 * A null deliveryEnabled counts as false.
 */
object PharmacyLookupMapper {

    /**
     * True when the selected pharmacy was found, so its details can be shown.
     */
    fun map(lookup: PharmacyLookup): Boolean = lookup.pharmacy != null

    /**
     * True when the selected pharmacy was found and delivers, so a delivery address can be
     * checked against its range.
     */
    fun isVerifiable(lookup: PharmacyLookup): Boolean =
        lookup.pharmacy != null && lookup.response.deliveryEnabled == true
}
