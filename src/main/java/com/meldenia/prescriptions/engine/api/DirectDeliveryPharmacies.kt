/*
 * Pairs a pharmacy lookup list with a dspExclusion flag and gives it value equality, hashing and a
 * readable string, as a data class would.
 */
package com.meldenia.prescriptions.engine.api

import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult

class DirectDeliveryPharmacies(
    val dspExclusion: Boolean,
    val pharmacies: List<PharmacyLookupResult>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectDeliveryPharmacies) return false

        if (dspExclusion != other.dspExclusion) return false
        if (pharmacies != other.pharmacies) return false

        return true
    }

    override fun hashCode(): Int {
        // The flag counts as 1 or 0 and is folded with the list hash by 31. List equality and
        // hashing depend on element order.
        var result = if (dspExclusion) 1 else 0
        result = 31 * result + pharmacies.hashCode()
        return result
    }

    override fun toString(): String {
        return "DirectDeliveryPharmacies(dspExclusion=$dspExclusion, pharmacies=$pharmacies)"
    }
}
