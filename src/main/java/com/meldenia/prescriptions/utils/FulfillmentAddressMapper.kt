/*
 * Matches a fulfillment address to a saved user address by first line and postcode, or builds a
 * new UserAddress from it when none matches.
 */
package com.meldenia.prescriptions.utils

import com.meldenia.prescriptions.model.user.UserAddress
import org.openapitools.client.models.FulfillmentAddress

class FulfillmentAddressMapper : AddressResolver {

    override fun findAddress(
        fulfillmentAddress: FulfillmentAddress,
        addresses: List<UserAddress>
    ): UserAddress? {
        // Either line1 or line2 may equal addressLine1, while region must equal postcode; the
        // first match in list order is returned.
        addresses.forEach { address ->
            if ((address.line1 == fulfillmentAddress.addressLine1 || address.line2 == fulfillmentAddress.addressLine1)
                && address.region == fulfillmentAddress.postcode
            ) return address
        }
        return null
    }

    override fun resolveAddress(
        fulfillmentAddress: FulfillmentAddress,
        addresses: List<UserAddress>
    ): UserAddress {
        return findAddress(fulfillmentAddress, addresses)
            ?: UserAddress.fromFulfillmentAddress(fulfillmentAddress, 0L, null)
    }
}
