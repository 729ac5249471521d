/*
 * Contract for matching a fulfillment address against a user's saved addresses: findAddress may
 * return null, while resolveAddress must return one.
 */
package com.meldenia.prescriptions.utils

import com.meldenia.prescriptions.model.user.UserAddress
import org.openapitools.client.models.FulfillmentAddress

interface AddressResolver {
    fun findAddress(fulfillmentAddress: FulfillmentAddress, addresses: List<UserAddress>): UserAddress?
    fun resolveAddress(fulfillmentAddress: FulfillmentAddress, addresses: List<UserAddress>): UserAddress
}
