/*
 * Each fulfilment choice carries a user address and a mutable selected flag that starts false; the
 * subtype tells home delivery apart from pharmacy collection.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.model.user.UserAddress

/**
 * Fulfilment option
 */
sealed class FulfilmentOption(val address: UserAddress, var selected: Boolean = false) {
    class HomeDelivery(address: UserAddress) : FulfilmentOption(address)

    /**
     * Collection also keeps the pharmacy lookup result, its odsCode and an express flag.
     */
    class PharmacyCollection(
        val pharmacy: PharmacyLookupResult,
        val odsCode: String,
        address: UserAddress,
        val express: Boolean
    ) : FulfilmentOption(address)
}
