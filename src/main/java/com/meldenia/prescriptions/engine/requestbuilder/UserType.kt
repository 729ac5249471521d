/*
 * Models the two kinds of requester, each carrying the delivery address; only the in-store kind
 * also names the pharmacy, its ODS code and whether express applies.
 */
package com.meldenia.prescriptions.engine.requestbuilder

import com.meldenia.prescriptions.model.pharmacy.PharmacyLookupResult
import com.meldenia.prescriptions.model.user.UserAddress

/**
 * Who is requesting, decided from the selected pharmacy: a user with no selected in-store
 * pharmacy (marketing user, home delivery from the GP-registered address) or one signed up at an
 * in-store pharmacy.
 */
sealed class UserType {

    /** Set for either type when the selected pharmacy's brand asks for it. */
    var selected: Boolean = false

    /**
     * Both subclasses are plain classes, so two instances with equal fields are not equal; the
     * inherited selected flag starts false and is set after construction.
     */
    class MarketingUser(val address: UserAddress) : UserType()

    class InStoreSignUpUser(
        val pharmacy: PharmacyLookupResult,
        val odsCode: String,
        val address: UserAddress,
        /** The pharmacy is verifiable and the address is in its delivery range. */
        val isExpress: Boolean,
    ) : UserType()
}
